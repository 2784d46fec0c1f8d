/*
 * Routes a click callback by actionType. Value 0 calls the home fragment's shortcut handler, and
 * any other value switches the invoice list fragment to page 2. Both branches cast the argument to
 * a non-null View, so a null or non-View argument throws before any handler runs.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.view.View
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceListFragment
import base.BaseFragment

/**
 * 通用點擊事件處理器
 * 用於處理各種 Fragment 的點擊事件回調
 * 
 * actionType: 
 * 0 - NewHomeFragment
 * 其他 - InvoiceListFragment
 */
class HomeAndInvoiceListClickHandler(
    val host: BaseFragment,
    val actionType: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (actionType) {
            0 -> {
                val instance = host as NewHomeFragment
                val anyBeacon = p1 as View
                instance.onShortcutClick()
            }
            else -> {
                val instance = host as InvoiceListFragment
                val anyBeacon = p1 as View
                InvoiceListFragment.switchPage(instance, 2)
            }
        }
    }
}
