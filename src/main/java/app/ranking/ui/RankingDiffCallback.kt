/*
 * Treats entries as the same item only when they are fully equal, so any change shows up as a
 * remove plus an insert rather than an in-place update.
 */
package app.ranking.ui

import androidx.recyclerview.widget.DiffUtil
import galdenia.mtel.loyalty.model.membership_level.RankingStatus

class RankingDiffCallback : DiffUtil.ItemCallback<RankingStatus>() {
    override fun areItemsTheSame(oldItem: RankingStatus, newItem: RankingStatus): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: RankingStatus, newItem: RankingStatus): Boolean =
        oldItem == newItem
}
