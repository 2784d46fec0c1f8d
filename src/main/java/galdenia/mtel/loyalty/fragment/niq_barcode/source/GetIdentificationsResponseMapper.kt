/*
 * Turns an ApiResponse into an NPIdentification, or null, by handing it to
 * ServiceFactoryHelper.create.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode.source

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.niq_barcode.NPIdentification
import network.ApiResponse

/**
 * It is a Function2 object so executeRequest can take it as a plain function value.
 */
object GetIdentificationsResponseMapper : Function2<ApiResponse<NPIdentification>, Boolean, NPIdentification?> {
    override fun invoke(
        apiResponse: ApiResponse<NPIdentification>,
        isOffline: Boolean
    ): NPIdentification? {
        // The Class token gives create the target type at runtime, because the generic parameter
        // is erased on the JVM.
        return ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", NPIdentification::class.java)
    }
}
