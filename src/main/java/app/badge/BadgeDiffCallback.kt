/*
 * Lets DiffUtil match badges between lists.
 */
package app.badge

import androidx.recyclerview.widget.DiffUtil
import galdenia.mtel.loyalty.model.membership_level.MysteryBadge

/**
 * Compares mystery badges when the badge list is updated.
 */
class BadgeDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * Same item only when the whole badges are equal.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as MysteryBadge) == (newItem as MysteryBadge)
    }

    /**
     * Same contents whenever the ids match.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as MysteryBadge).id == (newItem as MysteryBadge).id
    }
}
