/*
 * Adapts the checked carrier-password-status-log response and its flag into a nullable Unit by
 * calling ServiceFactoryHelper.create with the Unit class; callers share one instance.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import network.ApiResponse

class CheckedCarrierPwdStatusLogMapper : (ApiResponse<Unit>, Boolean) -> Unit? {
    override fun invoke(apiResponse: ApiResponse<Unit>, flag: Boolean): Unit? {
        return ServiceFactoryHelper.create(
            flag,
            apiResponse,
            "apiResponse",
            Unit::class.java
        )
    }

    companion object {
        val instance = CheckedCarrierPwdStatusLogMapper()
    }
}
