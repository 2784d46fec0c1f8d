/*
 * Mode 0 shows a bill payment log list in a PayHistoryFragment. A null value is ignored; otherwise
 * the empty placeholder and the list swap visibility and the adapter gets the list. Any other mode
 * does nothing and returns Unit.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.pay_service

import androidx.core.view.isVisible

import com.google.gson.Gson

import galdenia.mtel.loyalty.retrofit.api.gson.member.bill_payment_log_list.BillPaymentLogInfo


class PayHistoryListObserver(
    val target: Any,
    val mode: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val fragment = target as PayHistoryFragment
                (value as List<BillPaymentLogInfo>?)?.let {
                    Gson().toJson(it)

                    with(fragment.binding) {
                        // Exactly one of the two views is shown, so an empty list shows only
                        // ivEmpty.
                        ivEmpty.isVisible = it.isEmpty()
                        rvPayHistory.isVisible = it.isNotEmpty()
                    }

                    // If the adapter is still null, nothing is submitted, but the visibility
                    // change above still applies.
                    fragment.adapter?.submitList(it)
                }
                return Unit
            }
            // Other modes belonged to a library lambda merged into this class; the app uses mode 0 only.
            else -> return Unit
        }
    }
}
