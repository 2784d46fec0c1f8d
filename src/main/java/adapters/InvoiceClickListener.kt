/*
 * Forwards a tapped invoice to the adapter's onItemClick; a tap does nothing while that callback
 * is null.
 */
package adapters

import android.view.View
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_invoice_list.InvoiceListBean

class InvoiceClickListener(
    val adapter: InvoiceListAdapter,
    val invoice: InvoiceListBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onItemClick?.invoke(invoice)
    }
}
