/*
 * Parses the read-book response as a Boolean through ServiceFactoryHelper.create; unlike the other
 * two mappers, its declared return type allows null.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.data

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import network.ApiResponse

object ReadMemoryBookResponseMapper : (ApiResponse<Boolean>, Boolean) -> Boolean? {
    override fun invoke(apiResponse: ApiResponse<Boolean>, offline: Boolean): Boolean? {
        return ServiceFactoryHelper.create(offline, apiResponse, "apiResponse", Boolean::class.java)
    }
}
