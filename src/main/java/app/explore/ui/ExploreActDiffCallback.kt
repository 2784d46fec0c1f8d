/*
 * Tells DiffUtil how to compare act items: the same row when actId matches, and unchanged when the
 * items are equal.
 */
package app.explore.ui

import androidx.recyclerview.widget.DiffUtil
import galdenia.mtel.loyalty.model.explore.ExploreActItem

class ExploreActDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any,
    ): Boolean {
        return (oldItem as ExploreActItem) == (newItem as ExploreActItem)
    }

    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any,
    ): Boolean {
        // Both casts throw ClassCastException if the list holds anything but ExploreActItem.
        val o = oldItem as ExploreActItem
        val n = newItem as ExploreActItem
        return o.actId == n.actId
    }
}
