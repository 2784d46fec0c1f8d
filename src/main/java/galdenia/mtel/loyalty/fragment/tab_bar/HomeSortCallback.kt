/*
 * Routes a callback by kind. Kind 0 is a home-screen click that requests tomorrow's invoice list
 * with argument 0 and isGetRest false. Other kinds take a new InvoiceSortType and tell the invoice
 * list that its sort changed.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.view.View
import base.BaseFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceListFragment
import galdenia.mtel.loyalty.widgets.InvoiceSortType

class HomeSortCallback(
    private val owner: BaseFragment,
    private val kind: Int
) : Function1<Any?, Any?> {

    override operator fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            owner as NewHomeFragment
            it as View
            owner.homeViewModel.getTomorrowInvoiceList(0, isGetRest = false)
            Unit
        }
        else -> {
            owner as InvoiceListFragment
            // The sort type is only cast; nothing here reads it.
            it as InvoiceSortType
            owner.onSortChanged()
            Unit
        }
    }
}
