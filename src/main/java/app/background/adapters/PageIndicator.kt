/*
 * ListAdapter of one background set's sub-background items, diffed by id for identity and by
 * equality for content. Each row reuses BackgroundItemBinding. It hides the pickup tag, set icon
 * and title, and shows prices only for items neither owned nor in use. The row whose position
 * equals selectedPosition is framed. A tap only reports the position to onItemClick, and moving
 * the frame is left to the caller through selectedPosition.
 */
package app.background.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.BackgroundItemBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.explore.formatThousands
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageDefault
import galdenia.mtel.loyalty.model.monster_setting.SubBackgroundItem

/**
 * Row list of the sub-background panel: the items of one background set on BackgroundAdapter's row
 * layout, the row at [selectedPosition] framed, reporting only the tapped position.
 */
class PageIndicator(
    private val onItemClick: (Int) -> Unit
) : ListAdapter<SubBackgroundItem, PageIndicator.SubBackgroundViewHolder>(object : DiffUtil.ItemCallback<SubBackgroundItem>() {
    override fun areItemsTheSame(oldItem: SubBackgroundItem, newItem: SubBackgroundItem) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: SubBackgroundItem, newItem: SubBackgroundItem) = oldItem == newItem
}) {

    /** The framed row; setting it redraws the list. */
    var selectedPosition: Int = RecyclerView.NO_POSITION
        set(value) {
            field = value
            // The whole list rebinds because both the old and the new framed rows must change, and
            // DiffUtil sees no item change when only the selection moves.
            notifyDataSetChanged()
        }

    inner class SubBackgroundViewHolder(private val binding: BackgroundItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SubBackgroundItem, selected: Boolean) {
            with(binding) {
                sivBackground.loadImageDefault(item.image, 80.dpToPx())
                ivPickUpTag.isVisible = false
                ivDynamicIcon.isVisible = item.hasLottie
                ivSetIcon.isVisible = false
                tvTitle.text = ""
                // A badge needs an item that is not owned, not in use and has a nonzero price. A
                // coinPrice of 0 hides the coin badge even for an unowned item.
                tvCoinPrice.isVisible = !item.isOwned && !item.isUsing && item.coinPrice != 0
                tvCoinPrice.text = item.coinPrice.formatThousands()
                tvNtPrice.isVisible = !item.isOwned && !item.isUsing && item.ntPrice != 0
                tvNtPrice.text = String.format(itemView.context.getString(R.string.background_item_discount_price), item.ntPrice.formatThousands())
                // INVISIBLE rather than GONE keeps the label's space, so rows with and without it
                // keep the same layout.
                tvUsing.visibility = if (item.isUsing) View.VISIBLE else View.INVISIBLE
                vSelectedFrame.isVisible = selected
                // absoluteAdapterPosition is read at tap time, so it follows the row's current
                // place. It can be NO_POSITION while the row is being removed.
                clItem.setOnClickListener { onItemClick(absoluteAdapterPosition) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubBackgroundViewHolder =
        SubBackgroundViewHolder(BackgroundItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SubBackgroundViewHolder, position: Int) {
        holder.bind(getItem(position), position == selectedPosition)
    }
}
