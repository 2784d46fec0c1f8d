/*
 * Adapts ServiceFactoryHelper.create to the untyped mapper shape that executeRequest takes, fixing
 * the payload class to ShowGiftIconData.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.retrofit.api.gson.member.is_show_gift_icon.ShowGiftIconData
import network.ApiResponse

class ShowGiftIconMapper : (Any?, Any?) -> Any? {
    companion object {
        /**
         * executeShowGiftIcon reuses this single instance and never builds a new mapper per call.
         */
        val instance: (Any?, Any?) -> Any? = ShowGiftIconMapper()
    }

    /**
     * Throws ClassCastException unless apiResponse is an ApiResponse and isLogout is a Boolean or
     * null.
     */
    override fun invoke(apiResponse: Any?, isLogout: Any?): Any? {
        return ServiceFactoryHelper.create<ShowGiftIconData>(isLogout as Boolean?, apiResponse as ApiResponse<*>, "apiResponse", ShowGiftIconData::class.java)
    }
}
