package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.data

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.monster_day.BookContent
import network.ApiResponse

/**
 * Unwraps the response body as BookContent, passing the offline flag through.
 */
object MemoryPieceListResponseMapper : (ApiResponse<BookContent>, Boolean) -> BookContent {
    override fun invoke(apiResponse: ApiResponse<BookContent>, offline: Boolean): BookContent {
        return ServiceFactoryHelper.create(offline, apiResponse, "apiResponse", BookContent::class.java)
    }
}
