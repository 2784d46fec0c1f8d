package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class InvoiceListObserver(private val fragment: InvoiceListFragment) : (List<Any?>?) -> Unit {
    override fun invoke(it: List<Any?>?) {
        it ?: return
        // An empty list (a period or filter with no invoices) clears the rows shown before.
        if (it.isEmpty()) {
            fragment.invoiceListAdapter.submitList(emptyList())
            return
        }
        // Tied to the view lifecycle, so the update is cancelled when the view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            invoiceListSetObserver(it, fragment)
        }
    }
}
