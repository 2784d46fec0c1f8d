/*
 * Tells a list differ that entries with the same entryId are one row, and that the row needs
 * redrawing whenever the entries are unequal by equals.
 */
package adapters

import androidx.recyclerview.widget.DiffUtil
import galdenia.mtel.loyalty.model.explore.ExploreEntry

class ExploreEntryDiffCallback : DiffUtil.ItemCallback<ExploreEntry>() {

    override fun areItemsTheSame(
        oldItem: ExploreEntry,
        newItem: ExploreEntry,
    ) = oldItem.entryId == newItem.entryId

    override fun areContentsTheSame(
        oldItem: ExploreEntry,
        newItem: ExploreEntry,
    ) = oldItem == newItem
}
