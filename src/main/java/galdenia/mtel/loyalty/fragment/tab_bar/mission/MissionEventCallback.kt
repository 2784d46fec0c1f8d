/*
 * A one-argument callback whose action depends on tag. Tag 0 forwards the argument as an Exception
 * into the view model's mutableErrors. Any other tag opens an invoice detail screen from
 * InvoiceListFragment, using the argument as an InvoiceListBean.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission

import android.content.Intent
import android.os.Bundle
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceListFragment
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_invoice_list.InvoiceListBean

class MissionEventCallback(private val thiz: Any, private val tag: Int) : Function1<Any, Unit> {
    override fun invoke(arg: Any) {
        when (tag) {
            0 -> (thiz as ExploreMissionViewModel).mutableErrors.tryEmit(arg as Exception)
            else -> (thiz as InvoiceListFragment).apply {
                arg as InvoiceListBean
                // The screen opens only when the fragment has a host context and
                // pendingInvoiceOpen is set. The flag is cleared before the activity starts, so
                // one pending request opens at most one screen.
                hostContext?.takeIf { pendingInvoiceOpen }?.let { hostContext ->
                    pendingInvoiceOpen = false
                    startActivity(
                        Intent(hostContext, AnyActivity::class.java).putExtras(Bundle().apply {
                            putString("title", getString(R.string.back_invoice))
                            putInt("invoice_source", arg.invSource)
                            putString("invoice_number", arg.invNumOrigin)
                            putLong("invoice_id", arg.invId)
                            // Traditional e-invoices get type T_INVOICE_DETAIL. All others get
                            // PUBLIC_INVOICE_DETAIL and also carry the invoice random number.
                            if (arg.isTraditionEInv()) {
                                putInt("type", T_INVOICE_DETAIL)
                            } else {
                                putInt("type", PUBLIC_INVOICE_DETAIL)
                                putString("invoice_random_number", arg.randomNumber)
                            }
                        })
                    )
                }
            }
        }
    }

    companion object {
        /**
         * These are values of the "type" extra in the AnyActivity intent, chosen by whether the
         * invoice is a traditional e-invoice.
         */
        const val T_INVOICE_DETAIL = 29
        const val PUBLIC_INVOICE_DETAIL = 3
    }
}
