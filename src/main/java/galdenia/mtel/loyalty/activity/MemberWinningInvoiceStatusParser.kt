/*
 * Parser for GetMemberWinningInvoiceStatus responses: hands the response and that class to create,
 * ignoring the Boolean argument.
 */
package galdenia.mtel.loyalty.activity

import galdenia.mtel.loyalty.model.home.GetMemberWinningInvoiceStatus
import network.ApiResponse

internal val MemberWinningInvoiceStatusParser = { apiResponse: ApiResponse<GetMemberWinningInvoiceStatus>, _: Boolean -> create(apiResponse, GetMemberWinningInvoiceStatus::class.java) }
