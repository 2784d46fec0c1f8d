package app.explore.ui;

import android.view.View;

import galdenia.mtel.loyalty.model.explore.ExploreHotActContentItem;

public final class ContentItemClickListener implements View.OnClickListener {
    public final ExploreHotActAdapter.HotActItemViewHolder owner;
    public final ExploreHotActContentItem item;

    public ContentItemClickListener(ExploreHotActAdapter.HotActItemViewHolder contentViewHolder, ExploreHotActContentItem exploreHotActContentItem) {
        this.owner = contentViewHolder;
        this.item = exploreHotActContentItem;
    }

    /**
     * The item is captured at construction, so the item sent is the one bound when this listener
     * was created.
     */
    @Override
    public final void onClick(View object) {
        this.owner.getItemClickAction().invoke(this.item);
    }
}
