/*
 * Click callback that branches on type. Type 0 logs closing the drawn prize on an
 * InvWinningReportRotaryResultFragment and asks its view model to fetch playable wheel info with
 * true. Any other type opens the FAQ for all categories from a MoreV2Fragment's context.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report

import androidx.fragment.app.Fragment
import galdenia.mtel.loyalty.fragment.tab_bar.more.MoreV2Fragment
import galdenia.mtel.loyalty.utils.FaqAccessType
import galdenia.mtel.loyalty.utils.PageLauncher

class InvWinningClickAction(
    val fragment: Fragment,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                // The fragment must match the type, or this cast throws.
                val resultFragment = fragment as InvWinningReportRotaryResultFragment
                BaseInvWinningReportFragment.showWinningReportDetail("C03抽出獎項-關閉獎項")
                resultFragment.viewModel.fetchPlayableWheelInfo(true)

            }
            else -> {
                val moreFragment = fragment as MoreV2Fragment
                PageLauncher.openFaq(
                    moreFragment.context, FaqAccessType.Category.ALL
                )
            }
        }
    }
}
