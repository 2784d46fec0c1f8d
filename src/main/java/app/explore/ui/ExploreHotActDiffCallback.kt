/*
 * Tells DiffUtil how to compare hot-act content items: the same row when itemId matches, and
 * unchanged when the items are equal.
 */
package app.explore.ui

import androidx.recyclerview.widget.DiffUtil
import galdenia.mtel.loyalty.model.explore.ExploreHotActContentItem

class ExploreHotActDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any,
    ): Boolean {
        return (oldItem as ExploreHotActContentItem) == (newItem as ExploreHotActContentItem)
    }

    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any,
    ): Boolean {
        // These locals shadow the parameters; a list entry of any other type throws here.
        val oldItem = oldItem as ExploreHotActContentItem
        val newItem = newItem as ExploreHotActContentItem

        return oldItem.itemId == newItem.itemId
    }
}
