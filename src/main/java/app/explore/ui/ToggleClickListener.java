package app.explore.ui;

import android.view.View;

/**
 * The flipped auto-play flag is stored before updatePlayButton receives that same new value.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final ExploreHotActViewHolder owner;

    public ToggleClickListener(ExploreHotActViewHolder exploreHotActViewHolder) {
        this.owner = exploreHotActViewHolder;
    }

    @Override
    public final void onClick(View object) {
        ExploreHotActViewHolder owner = this.owner;
        // Flip the auto-play state and apply the new value
        owner.setAutoPlay(!owner.getAutoPlay());
        owner.updatePlayButton(owner.getAutoPlay());
    }
}
