/*
 * Binds explore act items into spaced rows. Each row loads the act image, shows an expired marker,
 * up to two hook badges and the title, and sends taps to itemClickAction through
 * ExploreActClickListener. Rows are diffed by ExploreActDiffCallback.
 */
package app.explore.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SpacedItemBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageWithListener
import galdenia.mtel.loyalty.model.explore.ExploreActItem
import galdenia.mtel.loyalty.utils.StartCropTransformation

class ExploreActListAdapter(
    val itemClickAction: (ExploreActItem) -> Unit
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    ExploreActDiffCallback()
) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ExploreActViewHolder).apply {
            // Every list entry must be an ExploreActItem; the list is typed Any, so any other type
            // makes this cast throw.
            val item = getItem(position) as ExploreActItem
            val ctx: Context = itemView.context

            this.binding.contentView.apply {
                divider.visibility = View.GONE
                contentLayout.setOnClickListener(ExploreActClickListener(this@ExploreActListAdapter, item))

                image.loadImageWithListener(
                    ctx,
                    item.actImg,
                    "height",
                    iconPlaceHolder = R.drawable.img_06_placeholder,
                    transformFun = StartCropTransformation
                )

                imageViewMissionItemExpired.isVisible = item.isDeadLine

                // A null hook list counts as empty, and only the first two hooks are shown.
                badge.bindHooks(item.hooks.orEmpty().take(2))

                title.apply {
                    // An empty name hides the title view.
                    isVisible = item.actName.isNotEmpty()
                    text = item.actName
                }

                // Only the first row shows the top spacer; it is set on each bind because holders
                // are recycled.
                binding.spacer.isVisible = position == 0
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ExploreActViewHolder(SpacedItemBinding.inflate(LayoutInflater.from(parent.context), parent))
    }
}
