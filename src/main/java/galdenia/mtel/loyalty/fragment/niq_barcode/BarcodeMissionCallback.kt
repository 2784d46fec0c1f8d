/*
 * Acts as a one-argument callback shared by two screens, with kind deciding how fragment, target
 * and value are cast. In kind 0 the fragment must be an NIQNotYetExploreFragment, target an
 * NIQBarcodeViewModel and value a nullable Boolean. Any other kind needs a PayHistoryFragment, a
 * RecyclerView and a BillPaymentLogInfo. A mismatched type throws a ClassCastException.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.fragment.niq_barcode.viewModel.NIQBarcodeViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.more.pay_service.PayHistoryFragment
import galdenia.mtel.loyalty.retrofit.api.gson.member.bill_payment_log_list.BillPaymentLogInfo

/**
 * Shared callback: kind 0 handles the barcode mission rule event,
 * any other kind opens a payment log entry.
 */
class BarcodeMissionCallback(
    val fragment: Fragment,
    val target: Any?,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val f: NIQNotYetExploreFragment = fragment as NIQNotYetExploreFragment
                val viewModel: NIQBarcodeViewModel = target as NIQBarcodeViewModel
                // A null value is ignored, so the null written to ruleShown below does no further
                // work if it comes back through this callback.
                if (null != value as Boolean?) {
                    f.run {
                        // Closes any open swipe menu on rvGoodies before the rule value is
                        // cleared.
                        this.adapter.closeSwipeMenu(this.binding.rvGoodies)
                        viewModel.ruleShown.value = null
                    }
                }
            }
            else -> {
                val f: PayHistoryFragment = fragment as PayHistoryFragment
                val itItem: RecyclerView = target as RecyclerView
                val data = value as BillPaymentLogInfo
                // Maps fee_type to the int sent as the "type" extra. For example, fee_type 3 gives
                // 71, and both 7 and 8 give 95.
                val type = when (data.fee_type) {
                    1 -> 74
                    2 -> 77
                    3 -> 71
                    4 -> 86
                    5 -> 80
                    6 -> 83
                    7, 8 -> 95
                    else -> -1
                }
                // An unlisted fee_type gives -1 and opens nothing.
                if (type != -1) {
                    val bundle = Bundle()
                    bundle.putParcelable("payment_log", data)
                    bundle.putInt("type", type)
                    f.run {
                        // The Intent uses the RecyclerView's context, but the start goes through
                        // the fragment.
                        startActivity(
                            Intent(itItem.context, AnyActivity::class.java).putExtras(bundle)
                        )
                    }
                }
            }
        }
    }
}
