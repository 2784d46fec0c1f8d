/*
 * Passes the row's bill payment log entry to the adapter's fragment callback on click; a null
 * entry throws.
 */
package adapters

import galdenia.mtel.loyalty.retrofit.api.gson.member.bill_payment_log_list.BillPaymentLogInfo

class BillPaymentClickListener(private val adapter: BillPaymentLogAdapter, private val trx: BillPaymentLogInfo?) :
    android.view.View.OnClickListener {
    override fun onClick(it: android.view.View?) {
        adapter.fragment?.invoke(trx!!)
    }
}
