/*
 * Handles closing the main report page or, for other variants, opening the FAQ from a text view.
 * Closing logs an event and finishes the host activity, unless a sharing result with an invoice is
 * present; in that case playable wheel info is fetched instead.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report

import android.os.Build
import android.view.View
import android.widget.TextView
import galdenia.mtel.loyalty.utils.FaqAccessType
import galdenia.mtel.loyalty.utils.PageLauncher

class WinningReportCloseHandler(private val target: Any, private val variant: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                val fragment = target as InvWinningReportMainFragment
                p1 as View
                fragment.apply {
                    BaseInvWinningReportFragment.showWinningReportDetail("開獎報告頁-點擊關閉")
                    // Below Android O (API 26) the activity finishes at once, with no wheel check.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) finishHostActivity() else {
                        viewModel.resultState.value?.let {
                            val sharingV2Data = it.transform(SharingV2Selector())
                            if (sharingV2Data == null) {
                                finishHostActivity()
                                // Because let is inline, this return leaves invoke entirely, so
                                // nothing further runs after finishing.
                                return
                            }
                            val wheelInfoSuccess = if (sharingV2Data.hasInvoice()) {
                                viewModel.fetchPlayableWheelInfo(false)
                            } else {
                                finishHostActivity()
                            }
                            // A null result from the wheel info fetch also finishes the activity.
                            wheelInfoSuccess ?: finishHostActivity()
                        } ?: finishHostActivity()
                    }
                }
            }
            else -> {
                val fragment = target as TextView
                p1 as View
                PageLauncher.openFaq(fragment.context, FaqAccessType.Category.ALL)
            }
        }
    }
}
