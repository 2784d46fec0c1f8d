/*
 * Sends three memory requests for one member: a page of stories in a category, the pieces of one
 * memory, and marking a memory book as read. Each method switches to Dispatchers.IO and builds a
 * JSON object holding memberId and its own ids. It encrypts that object with encryptJson(false)
 * and hands ApiManager.executeRequest a request lambda together with a response mapper.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.data

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.monster_day.BookContent
import galdenia.mtel.loyalty.model.monster_day.MonsterStories
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiService

/**
 * memberId is fixed for the life of the instance and goes into every request body as "member_id",
 * so another member needs another repository.
 */
class MonsterStoriesRepository(
    val memberId: String,
    val service: ApiService,
    val apiManager: ApiManager,
) {
    /**
     * Returns one page of stories for categoryId; lastOffset is sent unchanged as "last_offset",
     * so paging depends on the value the caller passes.
     */
    suspend fun getMemoryListV2(
        categoryId: Int,
        lastOffset: Int,
    ): MonsterStories {
        // Moves the network work onto the IO dispatcher, so callers on the main thread only
        // suspend and are not blocked.
        return withContext(Dispatchers.IO) {
            apiManager.executeRequest(
                httpRequest = {
                    val map = JsonObject().apply {
                        addProperty("member_id", memberId)
                        addProperty("category_id", categoryId)
                        addProperty("last_offset", lastOffset)
                    }
                    // The body is built before the headers are fetched
                    val body = map.encryptJson(false)
                    service.getMemoryList(
                        apiManager.getApiKeyHeaders(""),
                        body,
                    )
                },
                responseParser = MemoryListV2ResponseMapper,
                0,
                0,
                false,
                null,
            )
        }
    }

    /**
     * Unlike the list call, the body carries only member_id and memory_id, with no paging fields.
     */
    suspend fun getMemoryPieceList(
        memoryId: Int,
    ): BookContent {
        return withContext(Dispatchers.IO) {
            apiManager.executeRequest(
                httpRequest = {
                    val map = JsonObject().apply {
                        addProperty("member_id", memberId)
                        addProperty("memory_id", memoryId)
                    }
                    val body = map.encryptJson(false)
                    service.getMemoryPieceList(
                        apiManager.getApiKeyHeaders(""),
                        body,
                    )
                },
                responseParser = MemoryPieceListResponseMapper,
                0,
                0,
                false,
                null,
            )
        }
    }

    /**
     * Returns Unit: the Boolean? parsed by ReadMemoryBookResponseMapper is dropped, so the caller
     * never sees the server's answer.
     */
    suspend fun readMemoryBook(
        memoryId: Int,
    ) {
        withContext(Dispatchers.IO) {
            apiManager.executeRequest(
                httpRequest = {
                    val map = JsonObject().apply {
                        addProperty("member_id", memberId)
                        addProperty("memory_id", memoryId)
                    }
                    val body = map.encryptJson(false)
                    service.readMemoryBook(
                        apiManager.getApiKeyHeaders(""),
                        body,
                    )
                },
                responseParser = ReadMemoryBookResponseMapper,
                0,
                0,
                false,
                null,
            )
        }
    }
}
