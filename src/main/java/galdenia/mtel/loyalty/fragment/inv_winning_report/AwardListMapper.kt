package galdenia.mtel.loyalty.fragment.inv_winning_report

import galdenia.mtel.loyalty.fragment.inv_winning_report.viewModel.InvWinningReportViewModel
import galdenia.mtel.loyalty.model.rotarylottery.AwardDetail

/**
 * Maps a successful report state to the awards of its period, for the final result list.
 */
class AwardListMapper : (InvWinningReportViewModel.WinningState.Success) -> List<AwardDetail> {
    override fun invoke(success: InvWinningReportViewModel.WinningState.Success): List<AwardDetail> =
        success.awardsInfo.awardList
}
