/*
 * Shows bill payment log entries in a RecyclerView list whose updates are diffed by the supplied
 * item callback. Each bound row gets a click listener built from the adapter and its item, plus
 * the name and datetime text. It also picks a fee icon from fee_type, and a status icon and amount
 * text from status_code.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBillPaymentLogBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.niq_barcode.BarcodeMissionCallback
import galdenia.mtel.loyalty.fragment.tab_bar.explore.formatThousands
import galdenia.mtel.loyalty.retrofit.api.gson.member.bill_payment_log_list.BillPaymentLogInfo

class BillPaymentLogAdapter(diffCallback: DiffUtil.ItemCallback<BillPaymentLogInfo>) :
    ListAdapter<BillPaymentLogInfo, BillPaymentLogAdapter.BillPaymentLogViewHolder>(diffCallback) {

    /**
     * Optional callback that takes one log item. It starts null and is not invoked anywhere in
     * this adapter; only the click listener built at bind time is given the adapter.
     */
    var fragment: ((BillPaymentLogInfo) -> Unit)? = null

    class BillPaymentLogViewHolder(val binding: ItemBillPaymentLogBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: BillPaymentLogViewHolder, position: Int) {
        val context = holder.itemView.context
        val item = getItem(position)
        holder.binding.apply {
            // A new listener is built at every bind, so a recycled row reports the item it shows
            // now, not one it showed before.
            root.setOnClickListener(BillPaymentClickListener(this@BillPaymentLogAdapter, item))

            paymentNameText.text = item.payment_name
            datetimeText.text = item.datetime
            // Codes 4 and 8 share one drawable. Any other unmapped code yields resource 0, which
            // clears the icon left from a previous binding of a recycled row.
            feeTypeIcon.setImageResource(
                when (item.fee_type) {
                    1 -> R.drawable.ic_product_to_department
                    2 -> R.drawable.ic_product_information_education
                    3 -> R.drawable.ic_product_other_operators
                    4,
                    8 -> R.drawable.ic_product_paperless
                    5 -> R.drawable.ic_product_insurance_life
                    6 -> R.drawable.ic_product_insurance_property
                    7 -> R.drawable.ic_product_music_book
                    else -> 0
                }
            )

            // Codes 0 and 1 both show the formatted amount and differ only in the icon: 0 gets the
            // success drawable, while 1 gets resource 0, so no icon shows. Code 2 shows the
            // pending drawable and blanks the amount.
            when (item.status_code) {
                0 -> {
                    statusIcon.setImageResource(R.drawable.ic_status_transaction_success)
                    amountText.text =
                        context.getString(R.string.bill_payment_amount, item.amount.formatThousands())
                }
                1 -> {
                    statusIcon.setImageResource(0)
                    amountText.text =
                        context.getString(R.string.bill_payment_amount, item.amount.formatThousands())
                }
                2 -> {
                    statusIcon.setImageResource(R.drawable.ic_status_pending_dark)
                    amountText.text = ""
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BillPaymentLogViewHolder {
        // The row is inflated against the parent for layout params, with attachToRoot false
        // because RecyclerView attaches rows itself.
        return BillPaymentLogViewHolder(
            ItemBillPaymentLogBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
