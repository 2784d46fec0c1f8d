/*
 * Holder for one period row; its own SeasonBadgeAdapter is attached to the nested badge
 * RecyclerView once at creation and reused on every bind.
 */
package membership.badge

import androidx.recyclerview.widget.RecyclerView

import app.databinding.SeasonPeriodItemBinding

class SeasonPeriodViewHolder(
    val binding: SeasonPeriodItemBinding,
    onItemClick: (seasonId: Int) -> Unit
): RecyclerView.ViewHolder(binding.root) {
    val badgeAdapter = SeasonBadgeAdapter(
        onItemClick = onItemClick
    )

    init {
        binding.rvSeasonBadge.adapter = badgeAdapter
    }
}
