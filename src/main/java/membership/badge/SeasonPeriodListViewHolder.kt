/*
 * Holds the season category view and attaches a SeasonPeriodAdapter, created once per holder, to
 * its period RecyclerView, forwarding the click callback.
 */
package membership.badge

import androidx.recyclerview.widget.RecyclerView

import app.databinding.SeasonCategoryBinding

class SeasonPeriodListViewHolder(
    val binding: SeasonCategoryBinding,
    onItemClick: (seasonId: Int) -> Unit
): RecyclerView.ViewHolder(binding.root) {
    val periodAdapter = SeasonPeriodAdapter(
        onItemClick = onItemClick
    )

    init {
        binding.rvSeasonPeriod.adapter = periodAdapter
    }
}
