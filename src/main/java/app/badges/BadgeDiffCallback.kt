package app.badges

import androidx.recyclerview.widget.n_2
import galdenia.mtel.loyalty.model.membership_level.AchievementBadge

internal class BadgeDiffCallback : n_2.e_2<AchievementBadge>() {
    override fun a(oldItem: AchievementBadge, newItem: AchievementBadge): Boolean {
        return oldItem == newItem
    }

    /**
     * Badges are matched by name alone, so two badges sharing a name count as one.
     */
    override fun b(oldItem: AchievementBadge, newItem: AchievementBadge): Boolean {
        return oldItem.name == newItem.name
    }
}
