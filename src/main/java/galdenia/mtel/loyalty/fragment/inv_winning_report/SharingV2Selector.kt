/*
 * Picks the SharingV2 data out of a report view model state. Any state other than
 * WinningState.Success fails the cast.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report

import galdenia.mtel.loyalty.retrofit.api.gson.member.invoice_winning_report.SharingV2Data

import galdenia.mtel.loyalty.fragment.inv_winning_report.viewModel.InvWinningReportViewModel

class SharingV2Selector : (Any?) -> SharingV2Data {
    override fun invoke(p1: Any?): SharingV2Data {
        return (p1 as InvWinningReportViewModel.WinningState.Success).reportInfo.SharingV2
    }
}
