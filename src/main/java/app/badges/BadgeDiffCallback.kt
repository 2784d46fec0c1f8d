/*
 * Tells the list differ how badges change: two badges count as the same item when their names
 * match, and as unchanged only when they are equal.
 */
package app.badges

import androidx.recyclerview.widget.DiffUtil
import galdenia.mtel.loyalty.model.membership_level.AchievementBadge

internal class BadgeDiffCallback : DiffUtil.ItemCallback<AchievementBadge>() {
    override fun areContentsTheSame(oldItem: AchievementBadge, newItem: AchievementBadge): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: AchievementBadge, newItem: AchievementBadge): Boolean {
        return oldItem.name == newItem.name
    }
}
