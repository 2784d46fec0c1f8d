/*
 * Adapts ServiceFactoryHelper.create to the untyped two-argument mapper shape that executeRequest
 * takes, fixing the payload type to Unit.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import network.ApiResponse

class MarkSpecialEventReadMapper : (Any?, Any?) -> Any? {
    companion object {
        val instance: (Any?, Any?) -> Any? = MarkSpecialEventReadMapper()
    }

    /**
     * Throws ClassCastException unless apiResponse is an ApiResponse and isLogout is a Boolean or
     * null.
     */
    override fun invoke(apiResponse: Any?, isLogout: Any?): Any? {
        return ServiceFactoryHelper.create<Unit>(isLogout as Boolean?, apiResponse as ApiResponse<*>, "apiResponse", Unit::class.java)
    }
}
