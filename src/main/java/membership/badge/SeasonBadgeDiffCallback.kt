/*
 * Tells ListAdapter that badges with equal ids are the same item, and that a badge's row is
 * redrawn only when equals reports changed content.
 */
package membership.badge

import androidx.recyclerview.widget.DiffUtil

import galdenia.mtel.loyalty.model.membership_level.SeasonBadge

class SeasonBadgeDiffCallback : DiffUtil.ItemCallback<SeasonBadge>() {
    override fun areItemsTheSame(oldItem: SeasonBadge, newItem: SeasonBadge): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: SeasonBadge, newItem: SeasonBadge): Boolean {
        return oldItem == newItem
    }

}
