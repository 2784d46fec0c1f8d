/*
 * Lets DiffUtil match viewed items between list versions.
 */
package app.explore.ui

import androidx.recyclerview.widget.DiffUtil
import galdenia.mtel.loyalty.model.explore.ExploreViewedItem

class ExploreViewedDiffCallback : DiffUtil.ItemCallback<ExploreViewedItem>() {
    override fun areContentsTheSame(oldItem: ExploreViewedItem, newItem: ExploreViewedItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: ExploreViewedItem, newItem: ExploreViewedItem): Boolean {
        // Items with the same offset are the same row; their contents match when the items are
        // equal.
        return oldItem.offset == newItem.offset
    }
}
