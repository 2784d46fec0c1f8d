/*
 * Runs an invoice winning report call through ApiManager.executeRequest, pairing httpRequest with
 * InvoiceWinningReportReader, and casts the result to InvoiceReportInfo.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.main

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.member.invoice_winning_report.InvoiceReportInfo

import network.ApiResponse
import retrofit2.Response

suspend fun requestInvoiceWinningReport(
    manager: ApiManager,
    httpRequest: suspend () -> Response<ApiResponse<InvoiceReportInfo>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): InvoiceReportInfo {
    // Both refresh counts and isOffline are passed through unchanged; a null or differently typed
    // result makes the cast throw.
    return manager.executeRequest(
        httpRequest,
        InvoiceWinningReportReader,
        tokenRefreshCount,
        authKeyRefreshCount,
        isOffline,
        null
    ) as InvoiceReportInfo
}
