package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import com.google.gson.JsonObject
import app.database.schema.ClickDao
import app.database.schema.ThemeEntryClickDao
import app.database.schema.ViewedModuleEntity
import galdenia.mtel.loyalty.fragment.tab_bar.explore.decryptJson
import galdenia.mtel.loyalty.fragment.tab_bar.explore.initAndFilterList
import galdenia.mtel.loyalty.model.explore.ExploreActItem
import galdenia.mtel.loyalty.model.explore.ExploreEntriesResponse
import galdenia.mtel.loyalty.model.explore.ExploreEntry
import galdenia.mtel.loyalty.model.explore.ExploreHotActListResponse
import galdenia.mtel.loyalty.model.explore.ExploreViewedItem
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiService
import app.session.MemberIdProvider

class ExploreRepository(
    internal val memberIdProvider: MemberIdProvider,
    internal val service: ApiService,
    internal val apiManager: ApiManager,
    private val themeEntryClickDao: ThemeEntryClickDao,
    private val viewedDao: ClickDao
) {
    suspend fun getExploreActInProgressList(page: Int): List<ExploreActItem> {
        val result = requestOnIoThread(
            manager = apiManager,
            block = {
                val params = decryptJson(JsonObject().apply {
                    addProperty("member_id", memberIdProvider.getMemberId())
                    addProperty("base_offset", page)
                }, false)
                service.getExploreActInProgressList(apiManager.getHeaders(""), params)
            }
        )
        return initAndFilterList(ExploreActItem::class.java, result)
    }

    suspend fun getExploreActClosedList(baseOffset: Int): List<ExploreActItem> {
        val result = requestOnIoThread(
            manager = apiManager,
            block = {
                val params = decryptJson(JsonObject().apply {
                    addProperty("member_id", memberIdProvider.getMemberId())
                    addProperty("base_offset", baseOffset)
                }, false)
                service.getExploreActClosedList(apiManager.getHeaders(""), params)
            }
        )
        return initAndFilterList(ExploreActItem::class.java, result)
    }

    suspend fun getExploreViewedList(baseOffset: Int): List<ExploreViewedItem> {
        val result = requestOnIoThread(
            manager = apiManager,
            block = {
                val params = decryptJson(JsonObject().apply {
                    addProperty("member_id", memberIdProvider.getMemberId())
                    addProperty("base_offset", baseOffset)
                }, false)
                service.getExploreViewedList(apiManager.getHeaders(""), params)
            }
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
        requestOnIoThread(
            manager = apiManager,
            block = { getExploreHotActListRequest(cursorId, cursorSort) }
        )

    suspend fun getExploreEntries(): ExploreEntriesResponse {
        val response = requestOnIoThread(
            manager = apiManager,
            block = {
                val params = decryptJson(JsonObject().apply {
                    addProperty("member_id", memberIdProvider.getMemberId())
                }, false)
                service.getExploreEntries(apiManager.getHeaders(""), params)
            }
        )
        return withResolvedNotification(response)
    }

    /**
     * The ids of the modules the user has opened, as stored locally.
     */
    suspend fun getViewedModuleIds(): Set<Int> = viewedDao.getAll().map { it.moduleId }.toSet()

    suspend fun answerQuiz(questionId: Int) {
        requestOnIoThread(
            manager = apiManager,
            block = {
                val params = decryptJson(JsonObject().apply {
                    addProperty("member_id", memberIdProvider.getMemberId())
                    addProperty("question_id", questionId)
                }, false)
                service.answerQuiz(apiManager.getHeaders(""), params)
            }
        )
    }

    /**
     * Stores the opening locally, then reports it to the server.
     */
    suspend fun markModuleViewed(moduleId: Int) {
        // The local insert runs first, so `getViewedModuleIds` includes the module even before the
        // server call finishes. If the insert throws, the server is never told.
        viewedDao.insert(ViewedModuleEntity(moduleId, System.currentTimeMillis()))
        requestOnIoThread(
            manager = apiManager,
            block = {
                val params = decryptJson(JsonObject().apply {
                    addProperty("member_id", memberIdProvider.getMemberId())
                    addProperty("module_id", moduleId)
                }, false)
                service.exploreViewModule(apiManager.getHeaders(""), params)
            }
        )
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
        val lastOpenedByEntryId: Map<Int, Long> = try {
            // If several records share an entryId, `associate` keeps the last one returned by the
            // DAO, so the result depends on the DAO's row order.
            themeEntryClickDao.getAllRecords().associate { record -> record.entryId to record.clickedAt }
        } catch (e: Exception) {
            // Any failure while reading clicks, not just a missing table, turns on the dot for
            // every dated entry rather than failing the whole load.
            emptyMap()
        }

        // `lastUpdateAt` is widened to Long before the multiply, so 1_700_000_000 s becomes
        // 1_700_000_000_000 ms instead of overflowing Int. An entry missing `entryId` or
        // `lastUpdateAt` never shows the dot, even if it was never clicked.
        fun resolve(entry: ExploreEntry): ExploreEntry = entry.copy(
            notification = entry.entryId?.let { entryId ->
                entry.lastUpdateAt?.let { lastUpdateSeconds ->
                    val lastUpdateMillis = lastUpdateSeconds.toLong() * 1_000L
                    // Equal times (opened in the same millisecond as the update) count as seen;
                    // only a strictly later update shows the dot.
                    val lastOpenedMillis = lastOpenedByEntryId[entryId]
                    // Dot if: never opened, or opened before the last update
                    lastOpenedMillis == null || lastUpdateMillis > lastOpenedMillis
                }
            } ?: false
        )

        // Pinned entries keep the server's order; only the unpinned list is re-sorted.
        val resolvedPinned = response.pinned.map { resolve(it) }
        val resolvedUnpinned = response.unpinned
            .map { resolve(it) }
            .sortedWith(LastUpdateComparator())

        return ExploreEntriesResponse(pinned = resolvedPinned, unpinned = resolvedUnpinned)
    }
}
