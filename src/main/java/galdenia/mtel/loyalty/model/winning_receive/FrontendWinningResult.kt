package galdenia.mtel.loyalty.model.winning_receive

import galdenia.mtel.loyalty.retrofit.api.gson.member.invoice_winning_report.InvoiceReportInfo

/**
 * 中獎號碼查詢的結果
 * @property reportInfo 中獎報告資訊
 * @property winningInvoiceList 中獎發票列表和清單
 */
data class FrontendWinningResult (
    val reportInfo: InvoiceReportInfo,
    val winningInvoiceList: GetWinningInvoiceList
)
