/*
 * Fills one background tile with its image, badges, title, prices, in-use label and selection
 * frame. The first row's title gets a question-mark icon that calls onInfoClick. Tapping the tile
 * plays a push animation. After 200 ms it sends the item and its position to onItemClick, then the
 * position to the adapter's posListener.
 */
package app.background.adapters

import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import databinding.BackgroundItemBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.explore.formatThousands
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageDefault
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setEndDrawable
import galdenia.mtel.loyalty.model.monster_setting.Background

class BackgroundViewHolder(
    private val binding: BackgroundItemBinding,
    private val onItemClick: (Background, Int) -> Unit,
    @JvmField val onInfoClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(background: Background, isFirst: Boolean, posListener: (Int) -> Unit) {
        with(binding) {
            sivBackground.loadImageDefault(background.image, 80.dpToPx())
            // The pick-up tag shows only for hot items the user does not own; an owned hot item
            // shows none.
            ivPickUpTag.isVisible = background.isHot && !background.isOwned
            ivDynamicIcon.isVisible = background.hasLottie
            ivSetIcon.isVisible = background.isSet

            tvTitle.text = background.title
            // Both branches are needed because holders are recycled: without the else, a holder
            // that once showed the first row would keep the icon and the info click on another
            // row.
            if(isFirst) {
                tvTitle.setEndDrawable(itemView.context.getDrawable(R.drawable.ic_question))
                tvTitle.setOnClickListener { onInfoClick.invoke() }
            }
            else {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                tvTitle.setOnClickListener(null)
            }

            // Hidden when owned, in use, or free. For example, coinPrice 0 hides the coin price
            // even for an unowned item, but its text is still set.
            tvCoinPrice.isVisible = !background.isOwned && !background.isUsing && background.coinPrice != 0
            tvCoinPrice.text = background.coinPrice.formatThousands()

            tvNtPrice.isVisible = !background.isOwned && !background.isUsing && background.ntPrice != 0
            tvNtPrice.text = String.format(itemView.context.getString(R.string.background_item_discount_price), background.ntPrice.formatThousands())

            // INVISIBLE rather than GONE keeps the label's space, so the tile layout does not
            // shift between in-use and other items.
            tvUsing.visibility = if (background.isUsing) View.VISIBLE else View.INVISIBLE

            vSelectedFrame.isVisible = background.isSelected

            // Each bind replaces the listener, so it always captures the item bound last.
            clItem.setOnClickListener { v ->
                v.startAnimation(AnimationUtils.loadAnimation(itemView.context, R.anim.push_anim))
                // The delay lets the animation play first. absoluteAdapterPosition is read when
                // the delay ends, so it reflects the holder's position then, which is
                // RecyclerView.NO_POSITION (-1) if the item was removed meanwhile.
                v.postDelayed({
                    onItemClick.invoke(background, absoluteAdapterPosition)
                    posListener.invoke(absoluteAdapterPosition)
                }, 200)
            }
        }
    }
}
