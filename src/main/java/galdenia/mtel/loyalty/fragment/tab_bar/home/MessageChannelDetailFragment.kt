/*
 * Shows one channel's messages as a paged list, with an optional loading row above them, and
 * handles user actions on those messages. onCreateView builds the binding by hand. onViewCreated
 * sets up the RecyclerView and starts collectors for paging data, the read marker, onboarding
 * results and errors, and the adapter's load states, then binds the toolbar and offline notice and
 * starts onboarding. Each load-state emission updates the flags wasLoading, initialScrollPending,
 * retryPending and hasSentinel, which drive setLoadingVisible, a one-time scroll to the newest
 * message and a delayed retry reveal. The ActionCallback overrides log events, open links or
 * destinations, or show an error dialog.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import adapters.LoadingAdapter
import adapters.MessageAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import callback.ActionCallback
import com.google.android.material.appbar.MaterialToolbar
import com.wang.avi.AVLoadingIndicatorView
import app.databinding.MessageChannelDetailBinding
import databinding.OfflineNoticeBinding
import databinding.OverlayBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.FirebaseItemByPageNo as PageItem
import galdenia.mtel.loyalty.fragment.tab_bar.explore.bindLoading
import galdenia.mtel.loyalty.fragment.tab_bar.explore.logMessage
import galdenia.mtel.loyalty.fragment.tab_bar.explore.reformatDateTime
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.fragment.tab_bar.home.viewModel.MessageCenterViewModel
import galdenia.mtel.loyalty.fragment.webview.data.MemberLogRepository
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.retrofit.api.MonsterApiErrorException.ChannelNotSubscribed4221Exception
import galdenia.mtel.loyalty.retrofit.api.MonsterApiErrorException.ChannelOffline4220Exception
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.setting.NotificationPageNo
import galdenia.mtel.loyalty.widgets.PickTime.bean.DateType
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog
import java.time.LocalDateTime
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Channel 內訊息明細。
 *
 * - Toolbar：channel name
 * - Offline notice：channel 將於 7 天內下架時顯示
 *
 * [loadingAdapter] 置頂、[messageAdapter] 在下；首批訊息載入完成後捲到最後一則。
 */
class MessageChannelDetailFragment : HiltChannelDetailFragmentBase(),
    ActionCallback {

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below depends on
     * running inside that window.
     */
    var binding: MessageChannelDetailBinding? = null

    /**
     * The global layout listener added after the first finished refresh; kept so it can be removed
     * before a replacement is added and again in onDestroyView.
     */
    var scrollListener: ScrollRangeListener? = null
    /**
     * Cleared just before the first scroll to the last message.
     */
    var scrollLocked = false
    /**
     * True until the first refresh after view creation or onRetry completes, so scrollToLastItem
     * runs once per load.
     */
    var initialScrollPending = true
    /**
     * Whether refresh was Loading in the previous emission; comparing it with the current state
     * finds the start and end of a refresh, so adjustPendingRequests(true) and (false) stay
     * paired.
     */
    var wasLoading = false
    /**
     * Set by setLoadingVisible when the loading row is actually inserted or removed while
     * scrollListener is registered, because that row changes the list's scroll range.
     */
    var pendingScrollUpdate = false

    /**
     * 向前分頁載入失敗：等滑到頂才處理。
     */
    var retryPending = false

    /**
     * 目前 prepend 的載入狀態。
     */
    var prependState: LoadState? = null

    /**
     * 本次 pagination 是否已 receive 過 sentinel；未收到則繼續秀 loading 等分頁。
     */
    var hasSentinel = false

    /**
     * Scoped to the fragment rather than its view, so its state outlives view recreation.
     */
    val viewModel: MessageCenterViewModel by viewModels()

    /**
     * First in the ConcatAdapter, so its row, while loading is true, sits at position 0 above
     * every message.
     */
    val loadingAdapter = LoadingAdapter()

    /**
     * Created lazily on first access in onViewCreated; the cast throws ClassCastException if the
     * factory returns another adapter type.
     */
    val messageAdapter: MessageAdapter by lazy { ChannelIconFactory(this).invoke() as MessageAdapter }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with no parent; the returned root is attached by the fragment manager.
        val view = inflater.inflate(R.layout.message_channel_detail, null, false)

        // Bind the views by id; a missing view fails with its resource name
        var missingId = R.id.overlay_extra_7845
        // missingId and missingChildId always hold the id being checked, so whichever lookup fails
        // names itself in the exception; e.g. with rv_message_detail absent, the throw after the
        // nested checks reports that id.
        val offlineNoticeView = ViewBindings.findChildViewById<View>(view, R.id.overlay_extra_7845)
        if (offlineNoticeView != null) {
            var missingChildId = R.id.overlay_extra_7581
            // The image is only checked for presence; OfflineNoticeBinding keeps the root and the
            // two text views.
            if (ViewBindings.findChildViewById<ImageView>(offlineNoticeView, R.id.overlay_extra_7581) != null) {
                missingChildId = R.id.overlay_extra_8834
                val offlineText = ViewBindings.findChildViewById<TextView>(offlineNoticeView, R.id.overlay_extra_8834)
                if (offlineText != null) {
                    missingChildId = R.id.overlay_extra_8835
                    val offlineDate = ViewBindings.findChildViewById<TextView>(offlineNoticeView, R.id.overlay_extra_8835)
                    if (offlineDate != null) {
                        val offlineNotice =
                            OfflineNoticeBinding(offlineNoticeView as ConstraintLayout, offlineText, offlineDate)
                        missingId = R.id.layout_message_load_fail
                        val overlayView = ViewBindings.findChildViewById<View>(view, R.id.layout_message_load_fail)
                        if (overlayView != null) {
                            // This image is also only checked; OverlayBinding keeps just the root.
                            if (ViewBindings.findChildViewById<ImageView>(overlayView, R.id.overlay_extra_7808) == null) {
                                throw NullPointerException(
                                    "Missing required view with ID: " + overlayView.resources.getResourceName(R.id.overlay_extra_7808)
                                )
                            }
                            val overlay = OverlayBinding(overlayView as ConstraintLayout)
                            missingId = R.id.progress_indicator
                            val loading = ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, R.id.progress_indicator)
                            if (loading != null) {
                                missingId = R.id.rv_message_detail
                                val rvMessageDetail = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_message_detail)
                                if (rvMessageDetail != null) {
                                    missingId = R.id.toolbar
                                    val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
                                    if (toolbar != null) {
                                        // Reached only after every lookup has succeeded; every
                                        // failure falls through to one of the throws below.
                                        binding = MessageChannelDetailBinding(
                                            view as ConstraintLayout,
                                            offlineNotice,
                                            overlay,
                                            loading,
                                            rvMessageDetail,
                                            toolbar,
                                        )

                                        return binding!!.root
                                    }
                                }
                            }
                        }
                        // Covers a missing overlay, progress indicator, list or toolbar, named by
                        // missingId.
                        throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                        )
                    }
                }
            }
            // Covers a missing child of the offline notice, resolved through the notice's own
            // resources.
            throw NullPointerException(
                "Missing required view with ID: " + offlineNoticeView.resources.getResourceName(missingChildId)
            )
        }
        // Reached only when the offline notice itself is absent, while missingId still holds its
        // id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    fun inject() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Records when a channel with unread messages was opened, so onDestroyView can detect a
        // visit shorter than one second.
        if (viewModel.initialChannel?.hasUnreadCount() == true) {
            viewModel.lastLoadedAt = System.currentTimeMillis()
        }

        binding!!.rvMessageDetail.apply {
            addOnScrollListener(ChannelScrollListener(this@MessageChannelDetailFragment))
            // Message positions are shifted by one while the loading row is shown.
            adapter = ConcatAdapter(loadingAdapter, messageAdapter)
        }

        // The overlay starts hidden
        binding!!.overlay.root.visibility = View.GONE

        // Shift the overlay up by the toolbar height
        binding!!.toolbar.apply {
            // When the toolbar already has a valid size, the offset is applied now; otherwise its
            // height is still 0, so the listener applies it after layout and on every later layout
            // change.
            if (isLaidOut && !isLayoutRequested) {
                binding!!.overlay.root.translationY = -height.toFloat()
            } else {
                addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> binding?.overlay?.root?.translationY = -v.height.toFloat() }
            }
        }

        // Ties the progress indicator to hasPendingRequests, which the refresh start and end below
        // raise and lower through adjustPendingRequests.
        bindLoading(
            viewModel.hasPendingRequests,
            binding!!.loading,
        )

        // Collect the view model and paging flows while started
        viewLifecycleOwner.lifecycleScope.launch {
            // The child collectors are cancelled when the view drops below STARTED and restarted
            // when it returns, so no UI updates run while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Observe paged message emissions and submit them to the adapter
                launch {
                    // collectLatest cancels a submitData still suspended when newer PagingData
                    // arrives.
                    viewModel.pagedMessages.collectLatest { pagingData ->
                        messageAdapter.submitData(pagingData)
                    }
                }

                // Observe last read message id updates and refresh the adapter when it changes
                launch {
                    // On a changed id every row is rebound with a null payload so each can redraw
                    // against the new selectedMessageId; nothing is notified when the id is
                    // unchanged or the list is empty.
                    viewModel.lastReadMessageId.collect { newMessageId ->
                        if (messageAdapter.selectedMessageId != newMessageId) {
                            messageAdapter.selectedMessageId = newMessageId
                            if (messageAdapter.itemCount > 0) {
                                messageAdapter.notifyItemRangeChanged(
                                    0, messageAdapter.itemCount, null
                                )
                            }
                        }
                    }
                }

                // Hide the loading row once onboarding succeeds
                launch {
                    // Only true acts; false leaves the row as the load states last set it.
                    viewModel.onboardingSucceeded.collect { ok ->
                        if (ok) setLoadingVisible(false)
                    }
                }

                // Channel offline or not subscribed: notify and close the activity
                launch {
                    // Handled like the matching refresh errors below; the pending request is
                    // released first only if a refresh was counted, and other error types are
                    // ignored here.
                    viewModel.onboardingErrors.collect { cause ->
                        if (cause is ChannelOffline4220Exception) {
                            if (wasLoading) viewModel.adjustPendingRequests(false)
                            MessageCenterViewModel.channelIdEvents.trySend(cause.offlineMessage)
                            activity?.finish()
                        } else if (cause is ChannelNotSubscribed4221Exception) {
                            if (wasLoading) viewModel.adjustPendingRequests(false)
                            MessageCenterViewModel.retrySignals.trySend(Unit)
                            activity?.finish()
                        }
                    }
                }

                launch {
                    // Collect the paging load states and update the UI
                    messageAdapter.loadStateFlow.collectLatest { loadState ->
                        val refresh = loadState.refresh
                        val prepend = loadState.prepend

                        // Stored on every emission before the branches below act on it.
                        prependState = prepend

                        // Counts messages only; the loading row belongs to loadingAdapter.
                        val isContentNotEmpty = messageAdapter.itemCount > 0

                        when (prepend) {
                            is LoadState.Loading -> {
                                // A new prepend attempt cancels any wait for the user to reach the
                                // top.
                                retryPending = false
                                setLoadingVisible(true)
                            }
                            is LoadState.NotLoading -> {
                                // With more older pages possible, the row is shown when messages
                                // exist but the last refresh held no sentinel; with an empty list
                                // and no end reached it is left unchanged.
                                if (prepend.endOfPaginationReached) {
                                    setLoadingVisible(false)
                                } else if (isContentNotEmpty && !hasSentinel) {
                                    setLoadingVisible(true)
                                }
                            }
                            is LoadState.Error -> {
                                // The row stays up while the retry waits; posting revealRetryIfTop
                                // lets it check the scroll position after the current layout pass.
                                setLoadingVisible(true)
                                retryPending = true
                                hostActivity?.logMessage("debugToast：\n加載失敗，待滑到頂端才顯示錯誤")
                                binding!!.rvMessageDetail.post { revealRetryIfTop() }
                            }
                        }

                        val isRefreshing = refresh is LoadState.Loading

                        // A refresh has just started: hasSentinel is reset until the new data is
                        // inspected, and one pending request is counted.
                        if (!wasLoading && isRefreshing) {
                            hasSentinel = false
                            viewModel.adjustPendingRequests(true)
                        }

                        // A refresh has just finished; e.g. emissions Loading then NotLoading
                        // enter this block once, on the second, releasing the request counted at
                        // the start.
                        if (wasLoading && refresh is LoadState.NotLoading) {
                            // -2 marks the sentinel item
                            hasSentinel = messageAdapter.snapshot().items.any { it.memberMessageId == -2L }

                            viewModel.adjustPendingRequests(false)

                            // Trigger scrolling only once after initial launch loading completes
                            if (initialScrollPending) {
                                initialScrollPending = false
                                scrollLocked = false
                                scrollToLastItem()

                                // Any earlier listener is removed first so only one is registered;
                                // the new one starts from the scroll range measured now and is
                                // removed by LayoutListenerRemover after 3000 ms.
                                val rv = binding!!.rvMessageDetail
                                // remove existing listener
                                scrollListener?.let { existing ->
                                    rv.viewTreeObserver.removeOnGlobalLayoutListener(existing)
                                }
                                val listener =
                                    ScrollRangeListener(rv, Ref.IntRef().apply {
                                        element = rv.computeVerticalScrollRange()
                                    }, this@MessageChannelDetailFragment)
                                scrollListener = listener
                                rv.viewTreeObserver.addOnGlobalLayoutListener(listener)

                                rv.postDelayed(
                                    LayoutListenerRemover(rv, listener, this@MessageChannelDetailFragment),
                                    3000,
                                )
                            }
                        }

                        // The pending count is lowered only when wasLoading shows a refresh was
                        // counted; offline and not-subscribed errors also send on the view model's
                        // shared channels and finish the activity, while other errors just release
                        // the count.
                        if (refresh is LoadState.Error) {
                            val error = refresh.error
                            when (error) {
                                is ChannelOffline4220Exception -> {
                                    if (wasLoading) viewModel.adjustPendingRequests(false)
                                    MessageCenterViewModel.channelIdEvents.trySend(error.offlineMessage)
                                    activity?.finish()
                                }
                                is ChannelNotSubscribed4221Exception -> {
                                    if (wasLoading) viewModel.adjustPendingRequests(false)
                                    MessageCenterViewModel.retrySignals.trySend(Unit)
                                    activity?.finish()
                                }
                                else -> {
                                    if (wasLoading) viewModel.adjustPendingRequests(false)
                                }
                            }
                        }

                        // Stored last so the next emission compares against this one.
                        wasLoading = isRefreshing
                    }
                }
            }
        }

        // Bind toolbar and offline notice from the initial channel
        binding!!.apply {
            viewModel.initialChannel?.let { channel ->
                toolbar.title = channel.channelName

                // Compares formatted strings lexically, so offAt must use the pattern of
                // MessageCenterViewModel.dateTimeFormatter for string order to match time order;
                // e.g. with days 7, an offAt from now up to seven days ahead, inclusive, gives
                // true, while a past or blank one gives false.
                fun isOfflineWithinDays(offAt: String, days: Long): Boolean {
                    if (offAt.isBlank()) return false
                    val now = LocalDateTime.now()
                    val f = MessageCenterViewModel.dateTimeFormatter
                    val nowStr = now.format(f)
                    val endStr = now.plusDays(days).format(f)
                    return offAt >= nowStr && offAt <= endStr
                }

                val showOffline = isOfflineWithinDays(channel.offlineAt, 7)
                // The notice's date and text are filled only when it is shown.
                offlineNotice.root.visibility = if (showOffline) View.VISIBLE else View.GONE
                if (showOffline) {
                    offlineNotice.offlineDate.text = hostActivity.getString(
                        R.string.pw_channel_offline_notice_format,
                        channel.offlineAt.reformatDateTime(DateType.TYPE_YMD_SLASH.format, Locale.getDefault())
                    )
                    offlineNotice.offlineText.apply {
                        // The text row is hidden when the channel gives no offline text, leaving
                        // only the date.
                        visibility = if (channel.offlineText.isNotEmpty()) View.VISIBLE else View.GONE
                        text = channel.offlineText
                    }
                }
            }

            // Tapping the toolbar closes the whole activity, not just this fragment.
            toolbar.setOnSafeClick { activity?.finish() }
        }

        // Results arrive through onboardingSucceeded and onboardingErrors, collected above once
        // the view is started.
        viewModel.fetchChannelOnboarding()
    }

    override fun onDestroyView() {
        // True only when the channel had unread messages and this view ends less than 1000 ms
        // after lastLoadedAt was set in onViewCreated.
        val isInitialChannel =
            viewModel.initialChannel?.hasUnreadCount() == true && System.currentTimeMillis() - viewModel.lastLoadedAt < 1_000
        viewModel.logEvent(
            isInitialChannel,
            eventName = "快速離開有未讀頻道",
            params = hashMapOf(
                "channel_id" to viewModel.initialChannel?.channelId.toString(),
            ),
        )

        // Removed before super.onDestroyView and before binding is cleared, because removal goes
        // through the RecyclerView's view tree observer.
        val listener = scrollListener
        if (listener != null) {
            binding!!.rvMessageDetail.viewTreeObserver.removeOnGlobalLayoutListener(listener)

            scrollListener = null
        }

        super.onDestroyView()
        binding = null
    }

    override fun onDestinationClick(destination: FcmDestination) {
        // Only recognised page numbers are opened; any other gets the generic error dialog.
        if (NotificationPageNo.isValidPageNo(destination.page_no)) {
            AppPrefs.openFcmDestination(hostActivity, 1, destination)
        } else {
            showErrorDialog()
        }
    }

    override fun onLinkClick(url: String?) {
        // Trimmed once, so the same string is validated and parsed and surrounding whitespace does
        // not make it fail.
        val info = url?.trim()
        if (CommonUtils.isValidWebUrl(info)) {
            hostActivity?.let { ctx ->
                ctx.startActivity(Intent(Intent.ACTION_VIEW, info?.let { Uri.parse(it) }))
            }
        } else {
            showErrorDialog()
        }
    }

    override fun onRetry() {
        // Re-arms the one-time scroll so the retried load also ends at the newest message.
        initialScrollPending = true

        viewModel.apply {
            // The previous result is cleared before the new fetch starts.
            onboardingResult.value = null
            fetchChannelOnboarding()
        }
    }

    override fun onInvalidAction() {
        showErrorDialog()
    }

    override fun onItemShown(position: Int, msgId: Long) {
        // Position 0 is skipped, and ids must fit an Int because the log call takes one; e.g.
        // msgId 3_000_000_000 is dropped rather than wrapped by toInt.
        if (position > 0 && msgId >= 0 && msgId <= Int.MAX_VALUE) {
            viewModel.memberLogRepository.logEvent(position, "", "message", "", msgId.toInt())
        }
    }

    override fun onCtaExposed(messageId: Long, contentType: String) {
        viewModel.logEvent(eventName = "曝光有CTA訊息", params = hashMapOf(
            "channel_id" to viewModel.initialChannel?.channelId.toString(),
            "qm_message_id" to messageId.toString(),
            "qm_message_type" to  contentType,
        ))
    }

    override fun onOpenStore() {
        CommonUtils.openPlayStore(hostActivity)
    }

    override fun onCtaClick(messageId: Long, contentType: String, item: PageItem?) {
        viewModel.logEvent(eventName = "點擊有CTA訊息", params = hashMapOf(
            "channel_id" to viewModel.initialChannel?.channelId.toString(),
            "qm_message_id" to messageId.toString(),
            "qm_message_type" to contentType,
        ))

        // A second event is logged only with an item, using its type as category and its content
        // as event name, with the message as source.
        if (item != null)
            viewModel.logEvent(category = item.type, eventName = item.content, params = hashMapOf(
                "source_id" to messageId.toString(),
                "source_type" to "message_center",
            ))
    }

    override fun onSpecialPage(actId: Int, messageId: Long) {
        // An activity page (E02) opened from a message logs the activity with the message as its
        // source.
        if (messageId >= 0 && messageId <= Int.MAX_VALUE) {
            viewModel.memberLogRepository.logOpenActivity(deepLink = "", sourceType = "message_center",
                channelId = actId, sourceId = messageId.toInt())
        }
    }

    fun setLoadingVisible(visible: Boolean) {
        // Checked before the early return so the flag records only a real change of the row.
        if (scrollListener != null && visible != loadingAdapter.loading) {
            pendingScrollUpdate = true
        }

        // An unchanged value notifies nothing, keeping the adapter's item count consistent with
        // its notifications.
        if (visible == loadingAdapter.loading) return

        loadingAdapter.loading = visible

        if (visible) {
            // The row is always the single item at position 0.
            loadingAdapter.notifyItemRangeInserted(0, 1)
        } else {
            loadingAdapter.notifyItemRangeRemoved(0, 1)
        }
    }

    fun showErrorDialog() {
        hostActivity?.let { ctx ->
            ConfirmDialog(ctx, 0.9).apply {
                setTitle(ctx.getString(R.string.popupMessages_warning))
                setContent(ctx.getString(R.string.popupMessages_errorSystem))
                setOkButton(ctx.getString(R.string.popupMessages_ok)) { dismiss() }
            }.show()
        }
    }

    fun scrollToLastItem() {
        val rv = binding?.rvMessageDetail ?: return

        // itemCount of the ConcatAdapter, so the loading row is included when shown.
        val count = rv.adapter?.itemCount ?: 0

        // ensure the most recent item is visible first
        rv.scrollToPosition(count - 1)

        // The runnable receives the same count and runs after the layout caused by the first
        // scroll.
        rv.post(ScrollToPositionRunnable(this, rv, count))
    }

    fun revealRetryIfTop() {
        if (retryPending) {
            // A layout manager of another type leaves retryPending set.
            val lm = binding!!.rvMessageDetail.layoutManager as? LinearLayoutManager

            // only once the list is scrolled to the top
            if (lm != null && lm.findFirstVisibleItemPosition() == 0) {
                // Cleared before posting so a later call does not post the reveal again.
                retryPending = false

                // The reveal runs after 1500 ms.
                binding!!.rvMessageDetail.postDelayed(MessageDetailRevealRunnable(this), 1500L)
            }
        }
    }
}
