package app.explore.ui;

import android.view.View;

import galdenia.mtel.loyalty.model.explore.ExploreHotActContentItem;

public final class ContentItemClickListener implements View.OnClickListener {
    public final HotActContentAdapter.ContentViewHolder owner;
    public final ExploreHotActContentItem item;

    public ContentItemClickListener(HotActContentAdapter.ContentViewHolder contentViewHolder, ExploreHotActContentItem exploreHotActContentItem) {
        this.owner = contentViewHolder;
        this.item = exploreHotActContentItem;
    }

    /**
     * The item is captured at construction, so the id sent is the one bound when this listener was
     * created.
     */
    @Override
    public final void onClick(View object) {
        this.owner.onItemClick.invoke(this.item.getItemId());
    }
}
