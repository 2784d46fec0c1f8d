/*
 * Shows viewed items as rows of the spaced item layout and fills the nested content view with an
 * image, up to two hooks and a title. Each bind attaches a new ExploreViewedClickListener, which
 * calls this adapter's itemClickAction with that item. ExploreViewedDiffCallback decides which
 * rows change when a new list is submitted.
 */
package app.explore.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SpacedItemBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageWithListener
import galdenia.mtel.loyalty.model.explore.ExploreViewedItem
import galdenia.mtel.loyalty.utils.StartCropTransformation

class ExploreViewedAdapter(val itemClickAction: (ExploreViewedItem) -> Unit) :
    ListAdapter<ExploreViewedItem, RecyclerView.ViewHolder>(
        ExploreViewedDiffCallback(),
    ) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ExploreViewedViewHolder
        val item = getItem(position) as ExploreViewedItem
        val binding = viewHolder.binding
        val context = viewHolder.itemView.context

        // Viewed rows never show the divider, whatever their position.
        binding.contentView.divider.isVisible = false
        binding.contentView.contentLayout.setOnClickListener(ExploreViewedClickListener(this, item))

        binding.contentView.image.loadImageWithListener(
            context,
            item.moduleImg,
            "height",
            R.drawable.ic_explore_pic_not_found_small,
            null,
            StartCropTransformation,
        )

        // Hide the expired marker
        binding.contentView.imageViewMissionItemExpired.isVisible = false
        // Hooks may be null, so they fall back to an empty list before the first two are taken.
        binding.contentView.badge.bindHooks(item.hooks.orEmpty().take(2))

        // Set title
        binding.contentView.title.isVisible = item.moduleTitle.isNotEmpty()
        binding.contentView.title.text = item.moduleTitle

        // Show the top space only for the first item
        binding.spacer.isVisible = position == 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflating against the parent without attaching lets the RecyclerView supply the layout
        // params and add the view itself later.
        val binding = SpacedItemBinding.inflate(inflater, parent, false)
        return ExploreViewedViewHolder(binding)
    }
}
