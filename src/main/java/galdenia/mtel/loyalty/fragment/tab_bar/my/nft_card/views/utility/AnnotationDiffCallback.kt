/*
 * Compares plain strings by equality for both identity and content, so an edited string counts as
 * a removal plus an insertion.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.utility

import androidx.recyclerview.widget.DiffUtil

class AnnotationDiffCallback : DiffUtil.ItemCallback<String>() {

    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
