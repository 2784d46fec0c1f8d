/*
 * Sends a click to one of two fragments, chosen by the kind fixed when the listener is built. Kind
 * 0 opens the widget dialog of a PhoneBarcode3Fragment. Any other kind toggles the mission bubble
 * of a SeasonRankingFragment. A target whose type does not match its kind throws
 * ClassCastException on click.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import android.view.View
import base.BaseFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.SeasonRankingFragment

/**
 * 手機條碼 phone_barcode 模組 — BubbleToggleClickListener。
 *   kind 0：PhoneBarcode3Fragment 動作；其他：切換任務氣泡並隱藏另外兩個氣泡。
 */

class BubbleToggleClickListener(val target: BaseFragment, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as PhoneBarcode3Fragment).showWidgetDialog()
            else -> {
                val me = target as SeasonRankingFragment
                me.binding!!.blMissionBehaviorBubble.visibility =
                    if (me.binding!!.blMissionBehaviorBubble.visibility == View.VISIBLE)
                        View.GONE
                    else
                        View.VISIBLE
                // After the toggle, the invoice and activity bubbles are hidden, so the mission
                // bubble is the only one of the three that can be showing.
                me.binding!!.blInvoiceBehaviorBubble.visibility = View.GONE
                me.binding!!.blActivityBehaviorBubble.visibility = View.GONE
            }
        }
    }
}
