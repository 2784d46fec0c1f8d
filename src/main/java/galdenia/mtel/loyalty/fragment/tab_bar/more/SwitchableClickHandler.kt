/*
 * Shared click handler. Mode 0 opens feedback from the More page with two empty strings. Any other
 * mode logs a tap in the invoice-winning tutorial and picks a dialog by comparing today with the
 * sixth day of the remittance month.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.view.View
import androidx.fragment.app.Fragment
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.explore.navigateToFeedback
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial.InvWinningTutorialNotBindAccountFragment
import java.time.LocalDate

class SwitchableClickHandler(
    private val fragment: Fragment,
    private val mode: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                val fragment = fragment as MoreV2Fragment
                navigateToFeedback(fragment.requireContext(), "", "")
            }
            else -> {
                // For this mode the fragment must be an InvWinningTutorialNotBindAccountFragment,
                // or the cast throws outside the try block.
                fragment as InvWinningTutorialNotBindAccountFragment
                SelectContentLogger.logSelectContent("載具領獎教學", "超商找不到中獎發票")
                try {
                    // For example, month "3" of a given year gives the sixth of March. Before that
                    // day the info dialog shows; on or after it, the carrier dialog shows.
                    // Non-numeric text or an out-of-range month throws here, and the catch then
                    // prints the trace and shows no dialog.
                    val date = fragment.args.run { LocalDate.of(remittanceYear.toInt(), remittanceMonth.toInt(), 6) }
                    if (LocalDate.now().isBefore(date)) fragment.showInfoDialog()
                    else fragment.showCarrierInfoDialog()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}
