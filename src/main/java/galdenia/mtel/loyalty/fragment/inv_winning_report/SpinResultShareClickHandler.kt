package galdenia.mtel.loyalty.fragment.inv_winning_report

import android.view.View

/**
 * The result page's "view voucher / view egg" button: opens the redeem page for the award just
 * won. Without a spin result there is nothing to open.
 */
class SpinResultShareClickHandler(
    val fragment: InvWinningReportRotaryResultFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val result = fragment.viewModel.spinResultState.value ?: return
        BaseInvWinningReportFragment.showWinningReportDetail("C03抽出獎項-查看獎項-${result.awardId}")
        fragment.openRedeemActivity(result.redeemMode, result.awardId, result.tranNo)
    }
}
