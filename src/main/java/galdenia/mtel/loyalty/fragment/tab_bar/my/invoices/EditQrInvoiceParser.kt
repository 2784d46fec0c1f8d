/*
 * Supplies the parser for the QR-code invoice edit response: a function object that maps an
 * ApiResponse and an offline flag to a nullable EditQrCodeInvResult.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.edit_invoice.EditQrCodeInvResult
import network.ApiResponse

internal object EditQrInvoiceParser : (ApiResponse<EditQrCodeInvResult>, Boolean) -> EditQrCodeInvResult? {
    override fun invoke(
        apiResponse: ApiResponse<EditQrCodeInvResult>,
        isOffline: Boolean
    ): EditQrCodeInvResult? {
        // ServiceFactoryHelper.create receives the offline flag, the response, the label
        // "apiResponse" and the EditQrCodeInvResult class token.
        return ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", EditQrCodeInvResult::class.java)
    }
}
