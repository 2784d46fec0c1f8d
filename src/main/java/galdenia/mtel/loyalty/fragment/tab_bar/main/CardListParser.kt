/*
 * Turns a card-list API response into a list of scratch card entries by handing it, together with
 * the offline flag, to the shared factory helper.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.main

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_card_list.ScratchCardInfo
import network.ApiResponse

/**
 * Being a plain function value, this object can be passed straight to the request executor as its
 * parser.
 */
object CardListParser : (
    ApiResponse<*>,
    Boolean
) -> List<ScratchCardInfo> {
    /**
     * Only the raw List class can serve as the type token, so the ScratchCardInfo element type
     * rests on the cast alone.
     */
    override fun invoke(
        apiResponse: ApiResponse<*>,
        isOffline: Boolean
    ) = ServiceFactoryHelper.create(
        isOffline,
        apiResponse,
        "apiResponse",
        List::class.java
    ) as List<ScratchCardInfo>
}
