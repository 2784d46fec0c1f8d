/*
 * Parser for the nickname update: ServiceFactoryHelper.create is asked for Unit::class.java,
 * matching the ApiResponse<Unit> reply.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import network.ApiResponse

object SaveMonsterNicknameResponseParser : (Any?, Boolean) -> Any? {
    override fun invoke(apiResponse: Any?, isOffline: Boolean): Any? =
        ServiceFactoryHelper.create(isOffline, apiResponse as ApiResponse<*>, "apiResponse", Unit::class.java)
}
