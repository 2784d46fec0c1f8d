package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class InvoiceListObserver(private val fragment: InvoiceListFragment) : (List<Any?>?) -> Unit {
    override fun invoke(it: List<Any?>?) {
        it ?: return
        if (it.isEmpty()) {
            return
        }
        // Tied to the view lifecycle, so the update is cancelled when the view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            invoiceListSetObserver(it, fragment)
        }
    }
}
