package app.badges

import android.view.View
import galdenia.mtel.loyalty.model.membership_level.AchievementBadge

/**
 * Reports the tapped achievement badge's id to the row's callback.
 */
internal class BadgeClickListener(
    private val owner: BadgeViewHolder,
    private val badge: AchievementBadge,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.onItemClick(badge.id)
    }
}
