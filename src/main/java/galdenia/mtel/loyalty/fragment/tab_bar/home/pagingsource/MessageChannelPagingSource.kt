/*
 * Serves a channel's messages page by page from the local database, using row offsets as keys, and
 * fetches older messages from the repository when a stored range applies. Each load reads a local
 * page, looks for a range covering the page's highest message id, and otherwise falls back to the
 * first pending range. When a range exists, messages before its minId are requested, saved, and
 * the local page is read again. Pages are returned reversed and only extend through prevKey, so
 * older data loads in the prepend direction and nextKey is always null.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home.pagingsource

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.chat.ChannelMessage
import app.chat.MessageChannelDao
import galdenia.mtel.loyalty.fragment.tab_bar.home.repository.MessageCenterRepository

class MessageChannelPagingSource(
    private val channelType: Int,
    private val dao: MessageChannelDao,
    private val repository: MessageCenterRepository,
    private val memberId: String,
    private val since: String
) : PagingSource<Int, ChannelMessage>() {

    /**
     * Returning null makes every refresh start again from offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, ChannelMessage>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChannelMessage> {
        return try {
            // A null key (first load) starts at row 0, and the load size is the row limit.
            val offset = params.key ?: 0
            val limit = params.loadSize

            val localMessages = dao.getMessages(channelType, memberId, since, limit, offset)
            // Only positive ids count; if none exist, highestId is 0 and the range lookup is
            // skipped.
            val highestId = localMessages.filter { it.member_message_id > 0 }.maxOfOrNull { it.member_message_id } ?: 0L
            
            // Use dao to check if we have a range
            val range = if (highestId > 0) {
                // Range queries use the provider's member id, and only the first returned range
                // with minId at or below highestId is kept.
                repository.channelRangeDao.getRangesFromMaxId(
                    channelType, 
                    repository.memberIdProvider.getMemberId(), 
                    highestId
                ).firstOrNull { it.minId <= highestId }
            } else null

            // A full local page with no matching range needs no network; with offset 20 and 20
            // rows, prevKey becomes 40.
            if (range == null && localMessages.size >= limit) {
                return LoadResult.Page(
                    data = localMessages.reversed(),
                    prevKey = offset + localMessages.size,
                    nextKey = null
                )
            }

            val storedRange = range ?: repository.channelRangeDao.getFirstPendingRange(channelType, repository.memberIdProvider.getMemberId())

            if (storedRange == null) {
                return LoadResult.Page(localMessages.reversed(), null, null)
            }

            val storedMessage = repository.messageChannelDao.getMessageByEndId(
                channelType,
                repository.memberIdProvider.getMemberId(),
                storedRange.minId
            )

            if (storedMessage == null) {
                return LoadResult.Page(localMessages.reversed(), null, null)
            }

            // A null create_time throws here and is returned as LoadResult.Error below.
            val token = storedMessage.create_time!!

            val apiRes = repository.getChannelMessages(channelType, "BEFORE", storedRange.minId, token)

            if (apiRes.messages.isEmpty()) {
                // No older messages from the API: drop the stored range.
                repository.channelRangeDao.deleteRanges(
                    channelType,
                    repository.memberIdProvider.getMemberId(),
                    arrayListOf(storedRange.minId)
                )
                return LoadResult.Page(
                    data = localMessages.reversed(),
                    prevKey = null,
                    nextKey = null
                )
            }

            repository.saveMessagesWithRange(channelType, apiRes.messages, apiRes.hasMore)

            // The same offset and limit are queried again so the page includes the rows just
            // saved.
            val afterLocalMessages = dao.getMessages(channelType, memberId, since, limit, offset)
            // With limit 20, 12 rows and hasMore false, prevKey is null and prepending stops; with
            // hasMore true it is offset plus 12.
            val offsetAfterDb = when {
                afterLocalMessages.isEmpty() -> null
                afterLocalMessages.size < limit && !apiRes.hasMore -> null
                else -> offset + afterLocalMessages.size
            }
            LoadResult.Page(
                data = afterLocalMessages.reversed(),
                prevKey = offsetAfterDb,
                nextKey = null
            )
        } catch (e: Exception) {
            e.message
            LoadResult.Error(e)
        }
    }
}
