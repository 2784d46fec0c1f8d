/*
 * Diffs bill payment log entries: two entries are the same item when their payment_id matches, and
 * unchanged only when they are fully equal, so an edited entry keeps its row.
 */
package adapters

import androidx.recyclerview.widget.DiffUtil
import galdenia.mtel.loyalty.retrofit.api.gson.member.bill_payment_log_list.BillPaymentLogInfo

class BillPaymentLogDiffCallback : DiffUtil.ItemCallback<BillPaymentLogInfo>() {
    override fun areContentsTheSame(oldItem: BillPaymentLogInfo, newItem: BillPaymentLogInfo): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: BillPaymentLogInfo, newItem: BillPaymentLogInfo): Boolean {
        return oldItem.payment_id == newItem.payment_id
    }
}
