/*
 * Shows hot-act content items in a RecyclerView, inflating each row from the prize_item layout and
 * binding an image, up to two hooks and a title. onCreateViewHolder gives each holder a lambda
 * that calls the adapter's itemClickAction. onBindViewHolder then wires the content layout's click
 * to that lambda with the item at the current position. ExploreHotActDiffCallback decides which
 * rows change when a new list is submitted.
 */
package app.explore.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PrizeItemBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageWithListener
import galdenia.mtel.loyalty.model.explore.ExploreHotActContentItem
import galdenia.mtel.loyalty.utils.StartCropTransformation

class ExploreHotActAdapter(
    val itemClickAction: (ExploreHotActContentItem) -> Unit,
) : ListAdapter<Any, RecyclerView.ViewHolder>(ExploreHotActDiffCallback()) {
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val viewHolder = holder as HotActItemViewHolder
        // The tag is rewritten on every bind, so a recycled view never keeps the position it had
        // before.
        viewHolder.itemView.tag = position
        // The cast throws if the submitted list holds any other type.
        val item = getItem(position) as ExploreHotActContentItem
        with(viewHolder.binding) {
            contentLayout.setOnClickListener {
                viewHolder.itemClickAction(item)
            }
            // Show the divider for every item but the first
            divider.isVisible = viewHolder.itemView.tag != 0
            val context = image.context
            image.loadImageWithListener(
                context,
                item.itemImg,
                "height",
                R.drawable.ic_explore_pic_not_found_small,
                null,
                StartCropTransformation,
            )
            // Only the first two hooks are shown; a list of five binds hooks 0 and 1.
            badge.bindHooks(item.hooks.take(2))
            // Set title
            title.isVisible = item.itemTitle.isNotEmpty()
            title.text = item.itemTitle
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.prize_item,
            parent,
            false,
        )
        val binding = PrizeItemBinding.bind(view)
        return HotActItemViewHolder(binding) { actItem -> itemClickAction(actItem) }
    }

    class HotActItemViewHolder(
        val binding: PrizeItemBinding,
        val itemClickAction: (ExploreHotActContentItem) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root)
}
