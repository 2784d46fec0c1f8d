/*
 * Turns an API response and its Boolean value into a result through ServiceFactoryHelper.create.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import network.ApiResponse

class SyncCarrierResponseParser : (ApiResponse<*>?, Boolean?) -> Any? {
    override fun invoke(apiResponse: ApiResponse<*>?, value: Boolean?): Any? {
        // javaObjectType gives the boxed Boolean class, which fits a value that may be null.
        return ServiceFactoryHelper.create(value, apiResponse, "apiResponse", Boolean::class.javaObjectType)
    }

    companion object {
        @JvmField
        val instance = SyncCarrierResponseParser()
    }
}
