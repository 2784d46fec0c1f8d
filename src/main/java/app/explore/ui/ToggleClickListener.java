package app.explore.ui;

import android.view.View;

/**
 * The compound assignment stores the flipped flag before setExpanded receives that same new value.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final ExploreHotActViewHolder owner;

    public ToggleClickListener(ExploreHotActViewHolder exploreHotActViewHolder) {
        this.owner = exploreHotActViewHolder;
    }

    @Override
    public final void onClick(View object) {
        ExploreHotActViewHolder owner = this.owner;
        // Flip the expanded state and apply the new value
        owner.setExpanded(owner.expanded ^= true);
    }
}
