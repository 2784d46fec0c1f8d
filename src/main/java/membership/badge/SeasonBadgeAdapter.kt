/*
 * Shows a season's badges in a RecyclerView, using SeasonBadgeDiffCallback to diff each submitted
 * list. Each row inflates its own binding and shows the badge icon, name and a formatted count. A
 * tap reports the badge id through the callback given at construction, which every view holder
 * carries.
 */
package membership.badge

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import app.databinding.SeasonBadgeItemBinding

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageDefault
import galdenia.mtel.loyalty.model.membership_level.SeasonBadge

class SeasonBadgeAdapter(
    val onItemClick: (badgeId: Int) -> Unit
): ListAdapter<SeasonBadge, SeasonBadgeViewHolder>(
    SeasonBadgeDiffCallback()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonBadgeViewHolder {
        return SeasonBadgeViewHolder(
            SeasonBadgeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClick
        )
    }

    override fun onBindViewHolder(holder: SeasonBadgeViewHolder, position: Int) {
        val seasonBadge = getItem(position)
        holder.binding.run {
            // The icon is loaded at a size of 60 dp, converted to pixels.
            ivBadgeIcon.loadImageDefault(seasonBadge.imageUrl, 60.dpToPx())
            tvBadgeName.text = seasonBadge.name
            tvBadgeCount.text = String.format(holder.itemView.context.getString(R.string.total_qty_tempate), seasonBadge.count)

            // The listener is set again on every bind, so a recycled holder reports the badge now
            // at its position rather than an earlier one.
            clickArea.setOnClickListener {
                holder.onItemClick.invoke(seasonBadge.id)
            }
        }
    }

}
