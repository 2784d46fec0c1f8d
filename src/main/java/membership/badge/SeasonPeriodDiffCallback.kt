/*
 * Treats periods with the same period string as one item. Their content counts as unchanged when
 * their badge lists are equal, and no other field is compared.
 */
package membership.badge

import androidx.recyclerview.widget.DiffUtil

import galdenia.mtel.loyalty.model.membership_level.SeasonBadgePeriod

class SeasonPeriodDiffCallback : DiffUtil.ItemCallback<SeasonBadgePeriod>() {
    override fun areItemsTheSame(oldItem: SeasonBadgePeriod, newItem: SeasonBadgePeriod): Boolean {
        return oldItem.period == newItem.period
    }

    override fun areContentsTheSame(oldItem: SeasonBadgePeriod, newItem: SeasonBadgePeriod): Boolean {
        return oldItem.badges == newItem.badges
    }

}
