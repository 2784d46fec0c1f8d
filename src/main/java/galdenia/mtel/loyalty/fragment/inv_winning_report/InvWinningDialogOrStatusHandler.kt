/*
 * Callback that branches on type. Type 0 dismisses the AlertDialog it receives and finishes the
 * final-result fragment's host activity. Any other type passes the home view model's winning
 * invoice status, together with the received Boolean, on to
 * NewHomeFragment.handleWinningInvoiceStatus.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report

import android.app.AlertDialog
import androidx.fragment.app.Fragment
import galdenia.mtel.loyalty.fragment.tab_bar.NewHomeFragment

class InvWinningDialogOrStatusHandler(
    val fragment: Fragment,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                val resultFragment = fragment as InvWinningFinalResultFragment
                val dialog = it as AlertDialog
                dialog.dismiss()
                resultFragment.finishHostActivity()
            }
            else -> {
                val homeFragment = fragment as NewHomeFragment
                val isWenningReport = it as Boolean?
                val status = homeFragment.homeViewModel.winningInvoiceStatus
                // Without a stored status nothing happens. With one, the Boolean must be non-null
                // or the !! throws, and a null period is passed on as an empty string.
                if (status != null) {
                    homeFragment.handleWinningInvoiceStatus(status.latestDrawnInvPeriod.orEmpty(), status.preDrawAdImageUrl, isWenningReport!!, true)
                }
            }
        }
    }
}
