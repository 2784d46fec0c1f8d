/*
 * One click listener shared by two fragments, chosen by type. Type 0 casts the target to
 * PhoneBarcode3Fragment and opens its widget dialog; any other value casts it to
 * SeasonRankingFragment and toggles its bubbles.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import base.BaseFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.SeasonRankingFragment

internal class GenericClickListener(
    private val target: BaseFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when(type) {
            0 -> {
                (target as PhoneBarcode3Fragment).showWidgetDialog()
            }
            else -> {
                (target as SeasonRankingFragment).binding.apply {
                    // Flips the season-level bubble and always hides the other two, so this
                    // handler leaves at most that one bubble open.
                    flWhatSeasonLevelBubble.isGone = flWhatSeasonLevelBubble.isVisible
                    blMissionBehaviorBubble.isGone = true
                    blActivityBehaviorBubble.isGone = true
                }
            }
        }
    }

}
