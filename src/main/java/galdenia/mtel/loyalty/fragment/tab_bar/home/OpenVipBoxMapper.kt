/*
 * Adapts ServiceFactoryHelper.create to the untyped two-argument mapper shape that executeRequest
 * takes, fixing the payload class to MultiBoxInfo.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.retrofit.api.gson.member.openMultiBox.MultiBoxInfo
import network.ApiResponse

class OpenVipBoxMapper : (Any?, Any?) -> Any? {
    companion object {
        /**
         * executeOpenVipBox reuses this single instance and never builds a new mapper per call.
         */
        val instance: (Any?, Any?) -> Any? = OpenVipBoxMapper()
    }

    /**
     * A non-ApiResponse first argument or a non-Boolean second argument throws ClassCastException.
     */
    override fun invoke(apiResponse: Any?, isLogout: Any?): Any? {
        return ServiceFactoryHelper.create<MultiBoxInfo>(isLogout as Boolean?, apiResponse as ApiResponse<*>, "apiResponse", MultiBoxInfo::class.java)
    }
}
