package galdenia.mtel.loyalty.fragment.inv_winning_report

import galdenia.mtel.loyalty.fragment.inv_winning_report.viewModel.InvWinningReportViewModel

class SharingV2Selector : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any other state, including null, makes this cast throw.
        return (p1 as InvWinningReportViewModel.WinningState.Success).reportInfo.SharingV2
    }
}
