/*
 * Holds a tutorial row's binding and click handler, and gives its inner list a StringListAdapter.
 */
package app.explore.ui

import androidx.recyclerview.widget.RecyclerView
import adapters.StringListAdapter
import app.databinding.GuessSingleBinding
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial.TutorialActionHandler2

class InvoiceTutorialViewHolder(
    val binding: GuessSingleBinding,
    val onItemClickEvent: TutorialActionHandler2,
) : RecyclerView.ViewHolder(binding.root) {

    val adapter: StringListAdapter

    init {
        binding.root.context.apply {
            // The inner list starts from an empty string array; the adapter stays exposed to
            // callers.
            val items: Array<String> = arrayOf()
            adapter = StringListAdapter(items)
            binding.recyclerView.adapter = adapter
        }
    }

}
