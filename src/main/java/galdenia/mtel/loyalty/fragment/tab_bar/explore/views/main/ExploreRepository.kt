/*
 * Loads the explore screens' data from the server and combines it with locally stored click and
 * view records. Each request method builds a JSON object holding the member id (plus an offset
 * where the list is paged) and passes it through encryptJson. The call to service runs inside a
 * lambda handed to an apiManager method. List results then go through initAndFilterList with their
 * item class. Entry notifications are worked out against themeEntryClickDao records, and module
 * views are written to viewedDao before they are reported to the server.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import com.google.gson.JsonObject
import app.database.schema.ClickDao
import app.database.schema.ThemeEntryClickDao
import app.database.schema.ViewedModuleEntity
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.fragment.tab_bar.explore.initAndFilterList
import galdenia.mtel.loyalty.model.explore.ExploreActItem
import galdenia.mtel.loyalty.model.explore.ExploreEntriesResponse
import galdenia.mtel.loyalty.model.explore.ExploreEntry
import galdenia.mtel.loyalty.model.explore.ExploreHotActListResponse
import galdenia.mtel.loyalty.model.explore.ExploreViewedItem
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiService
import app.session.MemberIdProvider

/**
 * The member id is read inside each request lambda, not once when the repository is built.
 */
class ExploreRepository(
    internal val memberIdProvider: MemberIdProvider,
    internal val service: ApiService,
    internal val apiManager: ApiManager,
    internal val themeEntryClickDao: ThemeEntryClickDao,
    private val viewedDao: ClickDao
) {
    /**
     * The page argument is sent as base_offset, the same key the other paged calls use for their
     * offset.
     */
    suspend fun getExploreActInProgressList(page: Int): List<ExploreActItem> {
        val result = apiManager.exploreActInProgressListIoRequest(
            {
                val params = encryptJson(JsonObject().apply {
                    addProperty("member_id", memberIdProvider.getMemberId())
                    addProperty("base_offset", page)
                }, false)
                service.getInProgressExploreActs(apiManager.getApiKeyHeaders(""), params)
            }, 0, 0, false
        )
        return initAndFilterList(ExploreActItem::class.java, result)
    }

    /**
     * Same request shape as the in-progress list, but it calls getClosedExploreActs.
     */
    suspend fun getExploreActClosedList(baseOffset: Int): List<ExploreActItem> {
        val result = apiManager.exploreActClosedListIoRequest(
            {
                val params = encryptJson(JsonObject().apply {
                    addProperty("member_id", memberIdProvider.getMemberId())
                    addProperty("base_offset", baseOffset)
                }, false)
                service.getClosedExploreActs(apiManager.getApiKeyHeaders(""), params)
            }, 0, 0, false
        )
        return initAndFilterList(ExploreActItem::class.java, result)
    }

    /**
     * Returns ExploreViewedItem rows from the server, which are separate from the local ids that
     * getViewedModuleIds returns.
     */
    suspend fun getExploreViewedList(baseOffset: Int): List<ExploreViewedItem> {
        val result = apiManager.exploreViewedListIoRequest(
            {
                val params = encryptJson(JsonObject().apply {
                    addProperty("member_id", memberIdProvider.getMemberId())
                    addProperty("base_offset", baseOffset)
                }, false)
                service.getViewedExplores(apiManager.getApiKeyHeaders(""), params)
            }, 0, 0, false
        )
        return initAndFilterList(ExploreViewedItem::class.java, result)
    }

    /**
     * Fetches the explore entries and resolves each entry's notification flag.
     */
    /**
     * One page of the popular (hot) activity list, starting after the given cursor.
     */
    suspend fun getExploreHotActList(cursorId: Int, cursorSort: Int): ExploreHotActListResponse =
        apiManager.exploreHotActListIoRequest(
            { getExploreHotActListRequest(cursorId, cursorSort) }, 0, 0, false
        )

    /**
     * Only member_id is sent, with no offset. The raw response is then rebuilt by
     * withResolvedNotification.
     */
    suspend fun getExploreEntries(): ExploreEntriesResponse {
        val response = apiManager.exploreEntriesIoRequest(
            {
                val params = encryptJson(JsonObject().apply {
                    addProperty("member_id", memberIdProvider.getMemberId())
                }, false)
                service.getExploreEntries(apiManager.getApiKeyHeaders(""), params)
            }, 0, 0, false
        )
        return withResolvedNotification(response)
    }

    /**
     * The ids of the modules the user has opened, as stored locally.
     */
    suspend fun getViewedModuleIds(): Set<Int> = viewedDao.getAllViewed().map { it.moduleId }.toSet()

    /**
     * The request's result is discarded, so callers learn of a failure only if the call throws.
     */
    suspend fun answerQuiz(questionId: Int) {
        apiManager.answerQuizIoRequest({ answerQuizRequest(questionId) }, 0, 0, false)
    }

    /**
     * Stores the opening locally, then reports it to the server.
     */
    suspend fun markModuleViewed(moduleId: Int) {
        // The local record is written before the server call. If the server call throws, the local
        // record stays; if the insert throws, the server is never contacted.
        viewedDao.insertViewed(ViewedModuleEntity(moduleId, System.currentTimeMillis()))
        apiManager.exploreViewModuleIoRequest({ exploreViewModuleRequest(moduleId) }, 0, 0, false)
    }

    /**
     * Sets each entry's notification flag: it is shown when the entry has never
     * been clicked, or when its `lastUpdateAt` (in seconds) is later than its last
     * click. If the click records can't be read, every entry counts as never
     * clicked. Unpinned entries are then sorted with [LastUpdateComparator].
     */
    private suspend fun withResolvedNotification(
        response: ExploreEntriesResponse
    ): ExploreEntriesResponse {
        // If two records share an entryId, associate keeps the later one in list order.
        val lastOpenedByEntryId: Map<Int, Long> = try {
            themeEntryClickDao.getAllRecords().associate { record -> record.entryId to record.clickedAt }
        } catch (e: Exception) {
            emptyMap()
        }

        // Example: lastUpdateAt 5 becomes 5,000 ms. A click at 4,000 ms shows the dot, and a click
        // at 6,000 ms does not. Equal times also hide the dot, because the comparison is strict. A
        // null entryId or lastUpdateAt gives false.
        fun resolve(entry: ExploreEntry): ExploreEntry = entry.copy(
            showNotification = entry.entryId?.let { entryId ->
                entry.lastUpdateAt?.let { lastUpdateSeconds ->
                    val lastUpdateMillis = lastUpdateSeconds.toLong() * 1_000L
                    val lastOpenedMillis = lastOpenedByEntryId[entryId]
                    // Dot if: never opened, or opened before the last update
                    lastOpenedMillis == null || lastUpdateMillis > lastOpenedMillis
                }
            } ?: false
        )

        // Pinned entries keep the order the server sent; only the unpinned list is re-sorted.
        val resolvedPinned = response.pinned.map { resolve(it) }
        val resolvedUnpinned = response.unpinned
            .map { resolve(it) }
            .sortedWith(LastUpdateComparator<ExploreEntry>())

        // Returns a new response built from the resolved lists rather than changing the one it was
        // given.
        return ExploreEntriesResponse(_pinned = resolvedPinned, _unpinned = resolvedUnpinned)
    }
}
