/*
 * Lists season periods, and each row holds a nested badge list whose adapter belongs to that row's
 * view holder. On bind, the adapter sets the period title. It then either shows an empty-state
 * label, or shows the badge list and submits that period's badges. The constructor's click
 * callback is passed down to every nested badge adapter.
 */
package membership.badge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import app.databinding.SeasonPeriodItemBinding

import galdenia.mtel.loyalty.model.membership_level.SeasonBadgePeriod

class SeasonPeriodAdapter(
    val onItemClick: (seasonId: Int) -> Unit
): ListAdapter<SeasonBadgePeriod, SeasonPeriodViewHolder>(
    SeasonPeriodDiffCallback()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonPeriodViewHolder {
        return SeasonPeriodViewHolder(
            SeasonPeriodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClick
        )
    }

    override fun onBindViewHolder(holder: SeasonPeriodViewHolder, position: Int) {
        val seasonBadgePeriod = getItem(position)

        holder.binding.run {

            tvSeasonPeriod.text = seasonBadgePeriod.period

            // An empty period hides the nested list instead of calling submitList, so the hidden
            // list is left as it was.
            if(seasonBadgePeriod.badges.isEmpty()) {
                tvSeasonBadgeIsEmpty.visibility = View.VISIBLE
                rvSeasonBadge.visibility = View.GONE
            } else {
                tvSeasonBadgeIsEmpty.visibility = View.GONE
                rvSeasonBadge.visibility = View.VISIBLE
                holder.badgeAdapter.submitList(seasonBadgePeriod.badges)
            }

        }
    }

}
