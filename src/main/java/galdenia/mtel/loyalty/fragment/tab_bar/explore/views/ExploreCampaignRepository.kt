/*
 * Fetches explore content through ApiManager and keeps a local record of viewed modules through
 * the Room DAO. Quiz results are filtered to ExploreQuizListItem, then wrapped as
 * ExploreHotActListItem rows so they fit the shared list type. Campaign pages are returned as the
 * API gives them. Marking a module viewed writes the local record first, then reports the view to
 * the server.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views

import app.database.schema.ClickDao
import app.database.schema.ViewedModuleEntity
import app.explore.ui.ExploreHotActListItem
import app.session.MemberIdProvider
import galdenia.mtel.loyalty.fragment.tab_bar.explore.initAndFilterList
import galdenia.mtel.loyalty.model.explore.ExploreCampaignZoneResponse
import galdenia.mtel.loyalty.model.explore.ExploreHotActModule
import galdenia.mtel.loyalty.model.explore.ExploreQuizListItem
import galdenia.mtel.loyalty.model.explore.NetworkQuiz
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiService

class ExploreCampaignRepository(
    internal val memberIdProvider: MemberIdProvider,
    internal val service: ApiService,
    internal val apiManager: ApiManager,
    private val viewedDao: ClickDao,
) {
    suspend fun getQuizModuleList(csrf: Int): List<ExploreHotActListItem> {
        // The lambda selects the request; every call in this class passes the same trailing
        // arguments 0, 0 and false.
        val result = apiManager.quizModuleListRequest({ quizModuleResponse(csrf) }, 0, 0, false)

        val quizList = initAndFilterList(ExploreQuizListItem::class.java, result)

        // Each quiz becomes a row with three empty strings. Its module takes quizId in both id
        // slots and "quiz" in both string slots, with the quiz details and paging offset copied
        // in. An empty result gives an empty list.
        return quizList.map { item ->
            ExploreHotActListItem(
                "",
                "",
                "",
                ExploreHotActModule.from(
                    item.quizId,
                    "quiz",
                    null,
                    "quiz",
                    item.quizId,
                    null,
                    null,
                    null,
                    null,
                    guess = null,
                    quiz = NetworkQuiz(
                        item.title,
                        item.votedThreshold,
                        item.showType,
                        item.isAlreadyAnswered,
                        item.goodiesNews,
                        item.choices
                    ),
                    video = null,
                    offset = item.offset
                )
            )
        }
    }

    /**
     * One page of a campaign zone's modules, with the zone's header image and name.
     */
    suspend fun getCampaignModuleList(campaignId: Int, offset: Int): ExploreCampaignZoneResponse =
        apiManager.campaignModuleListRequest({ campaignModuleListHttpRequest(campaignId, offset) }, 0, 0, false)

    suspend fun getViewedModuleIds(): Set<Int> {
        // toSet removes duplicate ids, so callers get a set they can test membership against.
        return viewedDao.getAllViewed().map { it.moduleId }.toSet()
    }

    suspend fun markModuleViewed(moduleId: Int) {
        // The record stores epoch milliseconds. It is inserted before the network call, so if the
        // request throws, the view stays recorded locally and the exception reaches the caller.
        viewedDao.insertViewed(ViewedModuleEntity(moduleId, System.currentTimeMillis()))
        apiManager.exploreViewModuleRequest({ exploreViewModuleHttpRequest(moduleId) }, 0, 0, false)
    }
}
