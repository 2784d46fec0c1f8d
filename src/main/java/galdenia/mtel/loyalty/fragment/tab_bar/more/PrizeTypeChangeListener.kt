/*
 * Switches the quick gift prize view between three periods chosen by radio button. Each choice
 * first resets the prize views and enables the prize buttons. The current and early choices then
 * show winning record 0 or 1. The together choice instead updates the digit display, hides the
 * receive-time miss hint and loads prize lists from winningList.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.view.View
import android.widget.RadioGroup
import galdenia.mtel.loyalty.R

class PrizeTypeChangeListener(
    private val fragment: QuickGiftFragment
): RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {

        when (checkedId) {
            R.id.rb_inv_period_current -> {
                fragment.resetPrizeViews()
                fragment.setPrizeButtonsEnabled(true)
                fragment.showWinningRecord(0)
            }
            R.id.rb_inv_period_early -> {
                fragment.resetPrizeViews()
                fragment.setPrizeButtonsEnabled(true)
                fragment.showWinningRecord(1)
            }
            R.id.rb_inv_period_together -> {
                fragment.resetPrizeViews()
                fragment.setPrizeButtonsEnabled(true)
                fragment.updateDigitDisplay(true)

                fragment.binding!!.tvReceiveTimeMissHint.visibility = View.GONE

                // Entry 0 fills the sixth, special, first and super lists. Entry 1 stores those
                // same four lists into luckyNumbers, fourthPrizes, thirdPrizes and
                // consolationPrizes. Later entries are ignored, and a null list becomes an empty
                // ArrayList. With fewer than two entries, the fields for the missing index keep
                // their earlier values.
                for((index, item) in fragment.winningList.withIndex()){
                    when(index){
                        0->{
                            fragment.sixthPrizes = item.sixth_prize ?: ArrayList()
                            fragment.specialPrizes = item.special_prize ?: ArrayList()
                            fragment.firstPrizes = item.first_prize ?: ArrayList()
                            fragment.superPrizes = item.super_prize ?: ArrayList()
                        }
                        1->{
                            fragment.luckyNumbers = item.sixth_prize ?: ArrayList()
                            fragment.fourthPrizes = item.special_prize ?: ArrayList()
                            fragment.thirdPrizes = item.first_prize ?: ArrayList()
                            fragment.consolationPrizes = item.super_prize ?: ArrayList()
                        }
                    }
                }

            }
        }
    }
}
