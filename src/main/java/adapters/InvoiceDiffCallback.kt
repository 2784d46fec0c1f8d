/*
 * Lets DiffUtil match invoice entries by invId and treat a match as unchanged only when the two
 * beans are equal by equals.
 */
package adapters

import androidx.recyclerview.widget.DiffUtil

import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_invoice_list.InvoiceListBean

class InvoiceDiffCallback : DiffUtil.ItemCallback<InvoiceListBean>() {
    override fun areItemsTheSame(oldItem: InvoiceListBean, newItem: InvoiceListBean)
    = oldItem.invId == newItem.invId

    override fun areContentsTheSame(oldItem: InvoiceListBean, newItem: InvoiceListBean)
    = oldItem == newItem
}
