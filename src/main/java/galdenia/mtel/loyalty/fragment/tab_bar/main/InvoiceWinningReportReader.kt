/*
 * Reads an ApiResponse into InvoiceReportInfo through ServiceFactoryHelper.create;
 * requestInvoiceWinningReport hands this lambda to ApiManager.executeRequest as its reader.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.main

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.retrofit.api.gson.member.invoice_winning_report.InvoiceReportInfo

import network.ApiResponse

/**
 * isOffline and the response go to create unchanged, with the fixed label "apiResponse".
 */
internal val InvoiceWinningReportReader = { apiResponse: ApiResponse<*>, isOffline: Boolean ->
    ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", InvoiceReportInfo::class.java)
}
