/*
 * A stateless function object that MonsterStoriesRepository passes to ApiManager.executeRequest as
 * the parser for the memory-list call; ServiceFactoryHelper.create does the conversion.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.data

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.monster_day.MonsterStories
import network.ApiResponse

/**
 * Unwraps the response body as MonsterStories, passing the offline flag through.
 */
object MemoryListV2ResponseMapper : (ApiResponse<MonsterStories>, Boolean) -> MonsterStories {
    override fun invoke(apiResponse: ApiResponse<MonsterStories>, offline: Boolean): MonsterStories {
        return ServiceFactoryHelper.create(offline, apiResponse, "apiResponse", MonsterStories::class.java)
    }
}
