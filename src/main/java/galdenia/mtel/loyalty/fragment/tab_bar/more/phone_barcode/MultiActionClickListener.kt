/*
 * Dispatches a click by kind. 0 opens the carrier cards page of a PhoneBarcode3Fragment. 1 toggles
 * the activity bubble of a SeasonRankingFragment. Any other value closes a WebContentDialog.
 * Because target is typed Any, a kind that does not match its target shows up only as a
 * ClassCastException when the view is clicked.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import android.view.View
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.SeasonRankingFragment
import galdenia.mtel.loyalty.widgets.dialog.WebContentDialog

/**
 * 手機條碼 phone_barcode 模組 — MultiActionClickListener。
 *   kind 0：PhoneBarcode3Fragment 動作；1：切換活動氣泡並隱藏另外兩個氣泡；其他：關閉對話框。
 */

class MultiActionClickListener(val target: Any, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as PhoneBarcode3Fragment).openCarrierCardsPage()
            1 -> {
                val me = target as SeasonRankingFragment
                // binding!! throws NullPointerException if the fragment's binding is null when the
                // click arrives.
                me.binding!!.blActivityBehaviorBubble.visibility =
                    if (me.binding!!.blActivityBehaviorBubble.visibility == View.VISIBLE)
                        View.GONE
                    else
                        View.VISIBLE
                me.binding!!.blInvoiceBehaviorBubble.visibility = View.GONE
                me.binding!!.blMissionBehaviorBubble.visibility = View.GONE
            }
            else -> {
                val me = target as WebContentDialog
                // The optional callback runs before dismiss() and is skipped when it is null.
                me.dismissCallback?.invoke()
                me.dismiss()
            }
        }
    }
}
