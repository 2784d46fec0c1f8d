/*
 * Converts an ApiResponse carrying a GetMemberUploadRecord into that model, or null, and is used
 * by getMemberUploadRecords.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode.source

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.niq_barcode.GetMemberUploadRecord
import network.ApiResponse

object MemberUploadRecordsResponseMapper : Function2<ApiResponse<GetMemberUploadRecord>, Boolean, GetMemberUploadRecord?> {
    override fun invoke(
        apiResponse: ApiResponse<GetMemberUploadRecord>,
        isOffline: Boolean
    ): GetMemberUploadRecord? {
        // The Class token is needed because the generic type is erased at runtime. isOffline
        // arrives from executeRequest unchanged.
        return ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", GetMemberUploadRecord::class.java)
    }
}
