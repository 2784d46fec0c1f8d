/*
 * Loads the member's message channels and pages the messages of one channel for the message
 * center. The channel comes from the saved state, and paging of its messages only starts once
 * fetchChannelOnboarding has stored a result in onboardingResult, so that call must come first.
 * Loading state is a shared counter that each request raises and lowers. Errors go to separate
 * streams for the channel list and for onboarding.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.google.gson.Gson
import app.chat.ChannelMessage
import galdenia.mtel.loyalty.fragment.tab_bar.home.pagingsource.MessageChannelPagingSource
import galdenia.mtel.loyalty.fragment.tab_bar.home.repository.MessageCenterRepository
import galdenia.mtel.loyalty.fragment.webview.data.MemberLogRepository
import galdenia.mtel.loyalty.model.message_center.MessageChannelItem
import galdenia.mtel.loyalty.model.message_center.MessageContent
import galdenia.mtel.loyalty.model.message_center.Messages
import galdenia.mtel.loyalty.model.page_no.PageNoChildClass
import galdenia.mtel.loyalty.model.page_no.TransferParentClass
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * 訊息中心：頻道清單（未讀數、依最新時間排序）與單一頻道的分頁訊息、開場訊息。
 */
class MessageCenterViewModel(
    private val repository: MessageCenterRepository,
    val memberLogRepository: MemberLogRepository,
    application: Application,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {

    /** 由 AnyActivity 98 帶入的頻道（parcelKey 的 MessageDetailPage） */
    val initialChannel: MessageChannelItem? =
        (savedStateHandle.get<TransferParentClass>("parcelKey")?.childClass as? PageNoChildClass.MessageDetailPage)?.channelItem
    var channelItem: MessageChannelItem? = initialChannel
    var lastLoadedAt = 0L

    // 頻道清單
    val channels = MutableStateFlow<List<MessageChannelItem>?>(null)
    /**
     * With one slot of extra buffer, tryEmit from the catch block can hand an error to collectors
     * without suspending. When nothing collects, the error is dropped.
     */
    val mutableChannelErrors = MutableSharedFlow<Exception>(extraBufferCapacity = 1)

    // 進行中的請求數，大於 0 時顯示 loading
    private val pendingRequests = MutableStateFlow(0)
    /**
     * Two overlapping syncs move the count 0→1→2→1→0, so loading stays shown until both finish.
     */
    val hasPendingRequests: Flow<Boolean> = pendingRequests.map { it > 0 }

    // 開場訊息結果：成功為 true，失敗為例外
    val onboardingResult = MutableStateFlow<Result<Unit>?>(null)
    /**
     * A StateFlow skips a value equal to the current one, so a second successful fetch emits
     * nothing new here.
     */
    val onboardingSucceeded: Flow<Boolean> = onboardingResult.filterNotNull().map { it.isSuccess }
    val onboardingErrors: Flow<Throwable> = onboardingResult.mapNotNull { it?.exceptionOrNull() }

    /**
     * Stays -1 until a fetch gets past reading the maximum id, and stays -1 for good if the
     * onboarding call fails.
     */
    private val _lastReadMessageId = MutableStateFlow(-1L)
    val lastReadMessageId: StateFlow<Long> = _lastReadMessageId

    /** 只顯示 30 天內的訊息，依 offset 由本機資料庫分頁，不足時向伺服器補齊；開場訊息寫入後才開始分頁 */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    val pagedMessages: Flow<PagingData<Messages>> = onboardingResult.filterNotNull().flatMapLatest { Pager(PagingConfig(pageSize = 20)) {
        // flatMapLatest builds a new Pager only when a distinct result arrives, for example a
        // success after a failure, and cancels the old one. The factory runs on each invalidation,
        // so the 30-day cutoff is computed from the moment each source is created. Without a
        // channel, the source is given id 0. cachedIn lets collectors share the pages while the
        // view model lives.
        MessageChannelPagingSource(
            initialChannel?.channelId ?: 0,
            repository.messageChannelDao,
            repository,
            repository.memberIdProvider.getMemberId(),
            LocalDateTime.now().minusDays(30).format(dateTimeFormatter)
        )
    }.flow }.map { page -> page.map { it.toMessages() } }.cachedIn(viewModelScope)

    /** 資料庫的一列訊息轉成畫面用的訊息，內容存的是 MessageContent 的 JSON */
    fun ChannelMessage.toMessages() = Messages(
        memberMessageId = member_message_id,
        messageId = message_id,
        channelId = channel_id,
        contentType = content_type ?: "",
        content = gson.fromJson(content, MessageContent::class.java),
        createTime = create_time ?: ""
    )

    /**
     * Decrements stop at 0, so an extra decrease never makes the count negative.
     */
    fun adjustPendingRequests(increase: Boolean) {
        pendingRequests.update { if (increase) it + 1 else maxOf(0, it - 1) }
    }

    /** 取得頻道清單，依最新訊息時間由新到舊排序 */
    fun sync() {
        adjustPendingRequests(true)
        // The counter is raised before the launch and lowered in finally, so a failed request also
        // ends the loading state.
        viewModelScope.launch {
            try {
                // On failure channels keeps its previous value, including null before the first
                // success.
                channels.value = repository.getMemberChannels().channels.sortedWith(LatestAtDescComparator<MessageChannelItem>())
            } catch (e: Exception) {
                mutableChannelErrors.tryEmit(e)
            } finally {
                adjustPendingRequests(false)
            }
        }
    }

    /** 寫入頻道開場訊息、記下目前最大的訊息 id，再取最新一頁訊息 */
    fun fetchChannelOnboarding() {
        // With no channel onboardingResult stays null, so pagedMessages never emits.
        val channelId = initialChannel?.channelId ?: return
        viewModelScope.launch {
            // An exception in any step gives a failure result, even if the last-read id was
            // already updated.
            onboardingResult.value = try {
                repository.getChannelOnboarding(channelId)
                _lastReadMessageId.value = repository.getMaxMessageId(channelId)
                // 最新一頁（無游標）存入本機並記下其範圍，分頁再由此範圍往前補齊
                val latest = repository.getChannelMessages(channelId, "BEFORE", null, LocalDateTime.now().format(dateTimeFormatter))
                // An empty page saves nothing but still counts as success.
                if (latest.messages.isNotEmpty()) repository.saveMessagesWithRange(channelId, latest.messages, latest.hasMore)
                Result.success(Unit)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    /**
     * eventName "open" with params {id=5} is logged as "open:id=5", and with no params as just
     * "open". Several params are joined with commas in the HashMap's iteration order.
     */
    fun logEvent(
        shouldLog: Boolean = true,
        category: String? = null,
        eventName: String,
        params: HashMap<String, String> = hashMapOf(),
    ) {
        if (!shouldLog) return
        memberLogRepository.logChannelEvent(
            channel = category ?: "message_center",
            event = eventName + params.entries.joinToString(",", prefix = if (params.isEmpty()) "" else ":") { "${it.key}=${it.value}" }
        )
    }

    /**
     * The channels live in the companion, so every instance shares them. A Channel gives each
     * element to only one receiver.
     */
    companion object {
        /**
         * Formats both the 30-day cutoff and the "now" timestamp of the newest-page request as
         * 24-hour text.
         */
        val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        private val gson = Gson()
        /** 頻道已下架時帶回的提示訊息，由頻道清單顯示 */
        val channelIdEvents = Channel<String>(Channel.BUFFERED)
        /** 頻道未訂閱時要求頻道清單重新同步 */
        val retrySignals = Channel<Unit>(Channel.BUFFERED)
    }
}
