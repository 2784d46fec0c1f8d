/*
 * Forwards a click on a badge view to the owning view holder's onItemClick callback, passing only
 * the badge's id rather than the view.
 */
package app.badge;

import android.view.View;

import galdenia.mtel.loyalty.model.membership_level.MysteryBadge;

public final class BadgeClickListener implements View.OnClickListener {
    public final BadgeViewHolder owner;
    public final MysteryBadge badge;

    public BadgeClickListener(BadgeViewHolder owner, MysteryBadge badge) {
        this.owner = owner;
        this.badge = badge;
    }

    @Override
    public final void onClick(View v) {
        owner.onItemClick.invoke(badge.getId());
    }
}
