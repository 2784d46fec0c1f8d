/*
 * Holds the state of the explore main screen. It covers a hot-activity list paged by a two-part
 * cursor, the theme entries, and three offset-paged lists (browsed, in-progress, expired), each
 * wrapped in an ExploreListSource. Every load goes through launchApi with the shared
 * _activeFetchCount, and results are published as StateFlows, mostly UiState values, while
 * one-shot signals travel on SharedFlows. Paging state lives in plain vars guarded by an
 * isFetching flag, so a second fetch of the same list while one runs is ignored. Construction
 * starts the theme-entry and hot-list loads, and refresh() reruns both and clears
 * isHotListRefreshing when the started jobs end.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.databinding.ExploreMainBinding
import app.database.schema.EntryUpdateRecord
import app.explore.ui.ExploreHotActListItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import galdenia.mtel.loyalty.fragment.carrier.CarrierErrorCallback
import galdenia.mtel.loyalty.fragment.niq_barcode.ScanConfirmHandler
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.explore.launchApi
import galdenia.mtel.loyalty.fragment.webview.data.MemberLogRepository
import galdenia.mtel.loyalty.model.explore.ExploreActItem
import galdenia.mtel.loyalty.model.explore.ExploreEntry
import galdenia.mtel.loyalty.model.explore.ExploreViewedItem
import galdenia.mtel.loyalty.model.explore.NetworkQuiz
import galdenia.mtel.loyalty.model.explore.isSupportedType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExploreMainViewModel(
    private val repository: ExploreRepository,
    internal val memberLogRepository: MemberLogRepository,
    internal val appBackgroundTracker: IndexProvider,
    internal val pendingSubTabCoordinator: ExploreStateHolder,
    youtubeMuteTracker: BooleanFlowSource
) : ViewModel() {
    var wasBackgrounded: Boolean = false
    var lastBackgroundedAt: Long = 0L
    var lastResumedAt: Long = 0L
    private val tag = this::class.java.simpleName
    val isYoutubeMuted: Flow<Boolean> = youtubeMuteTracker.observeFlag()
    private val _hotListState = MutableStateFlow<ExploreMainBinding?>(null)
    val hotListState = _hotListState
    var selectedIndex: Int = -1

    /**
     * Ties each list tab to the matching ExploreListSource of a given view model, so a tab object
     * needs no stored view model reference; label is the tab's fixed name.
     */
    sealed class ExploreListTab<T>(val label: String) {
        abstract fun getListSource(viewModel: ExploreMainViewModel): ExploreListSource<T>

        object BrowsedTab : ExploreListTab<ExploreViewedItem>("BROWSED") {
            override fun getListSource(viewModel: ExploreMainViewModel): ExploreListSource<ExploreViewedItem> {
                return viewModel.viewedSource
            }

        }
        /**
         * Groups the two tabs whose items are ExploreActItem: in-progress and expired.
         */
        sealed class ActListTab(label: String) : ExploreListTab<ExploreActItem>(label)
        object InProgressTab : ActListTab("IN_PROGRESS") {
            override fun getListSource(viewModel: ExploreMainViewModel): ExploreListSource<ExploreActItem> {
                return viewModel.inProgressActSource
            }

        }
        object ExpiredTab : ActListTab("EXPIRED") {
            override fun getListSource(viewModel: ExploreMainViewModel): ExploreListSource<ExploreActItem> {
                return viewModel.closedActSource
            }

        }
    }

    /**
     * Offset paging for an ExploreListSource. The default instance (offset 0, more pages assumed,
     * not fetching) is what a refresh starts from.
     */
    data class ExploreListPagingState(
        val nextOffset: Int = 0,
        val hasMore: Boolean = true,
        val isFetching: Boolean = false
    ) {
        fun withFetching(fetching: Boolean) = copy(isFetching = fetching)
    }

    /**
     * Cursor for the hot list, made of an id and a sort value that are passed together to
     * getExploreHotActList; the defaults restart from 0, 0.
     */
    data class HotActPagingState(
        val nextCursorId: Int = 0,
        val nextCursorSort: Int = 0,
        val hasMore: Boolean = true,
        val isFetching: Boolean = false
    ) {
        fun withFetching(fetching: Boolean) = copy(isFetching = fetching)
    }

    /**
     * Like the other event flows here, one buffer slot with DROP_OLDEST means tryEmit never fails
     * or suspends. If a collector lags, only the newest value waits, and subscribers that join
     * later see nothing earlier.
     */
    internal val tabReselectSignal = MutableSharedFlow<Int>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val tabReselectFlow = tabReselectSignal.asSharedFlow()
    internal val scrollToTopSignal = MutableSharedFlow<ScrollToTopEvent>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val scrollToTopEvents = scrollToTopSignal.asSharedFlow()
    private val _refreshEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val refreshEvents = _refreshEvents.asSharedFlow()
    internal val themeLoading = MutableStateFlow(false)
    val isThemeEntriesLoading = themeLoading.asStateFlow()
    private val _themeEntries = MutableStateFlow<List<ExploreEntry>>(emptyList())
    val themeEntries = _themeEntries
    private val _activeFetchCount = MutableStateFlow(0)
    /**
     * _activeFetchCount is handed to launchApi by the theme load, the hot-list fetch and every
     * list-source fetch, so this reads true whenever the count is above zero for any of them.
     * Upstream collection stops five seconds after the last subscriber leaves.
     */
    val isHotActListLoading = _activeFetchCount.map { it > 0 }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
    private val _hotListUiState = MutableStateFlow<UiState<ExploreHotActListItem>>(UiState.Loading)
    val hotListUiState = _hotListUiState
    private val _isHotListRefreshing = MutableStateFlow(false)
    val isHotListRefreshing = _isHotListRefreshing.asStateFlow()
    private val _hotListRefreshDone = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val hotListRefreshDone = _hotListRefreshDone.asSharedFlow()
    internal val _errorFlow = MutableSharedFlow<Exception>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val errorFlow = _errorFlow.asSharedFlow()
    var hotPagingState: HotActPagingState = HotActPagingState()
    /**
     * Cleared whenever fetchHotList refreshes.
     */
    internal val seenHotModuleIds = mutableSetOf<Int>()
    /**
     * Ids already logged for a notification dot during the current loadThemeEntries run.
     */
    private val notifiedEntryIds = mutableSetOf<Int>()
    /**
     * Read once from appBackgroundTracker at construction; nothing here updates it afterwards.
     */
    var sessionCount = appBackgroundTracker.index

    val closedActSource = ExploreListSource(
        fetchPage = { repository.getExploreActClosedList(it) },
        offsetOf = ExploreActItem::offset
    )
    /**
     * Expired acts are dropped from each page. If a whole non-empty page is expired, the next page
     * is fetched from that page's last offset, and this repeats until some act survives or the
     * server returns an empty page. For example, a page of three expired acts whose last offset is
     * 30 leads to a fetch from 30, and an empty reply ends the loop with an empty list.
     */
    val inProgressActSource = ExploreListSource(
        fetchPage = { offset ->
            var page = repository.getExploreActInProgressList(offset)
            var kept = page.filter { act -> !act.isExpired() }
            while (kept.isEmpty() && page.isNotEmpty()) {
                page = repository.getExploreActInProgressList(page.last().offset)
                kept = page.filter { act -> !act.isExpired() }
            }
            kept
        },
        offsetOf = ExploreActItem::offset
    )
    val viewedSource = ExploreListSource(
        fetchPage = { repository.getExploreViewedList(it) },
        offsetOf = ExploreViewedItem::offset
    )

    /**
     * Failures are printed and sent to FirebaseCrashlytics instead of being rethrown.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }


    /**
     * Stores a click record stamped with the current wall-clock time in milliseconds; an exception
     * from the insert is caught here and not passed on.
     */
    internal suspend fun recordThemeEntryClick(entryId: Int) {
        try {
            repository.themeEntryClickDao.insert(EntryUpdateRecord(entryId, System.currentTimeMillis()))
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Reports the view first. Then, only if the hot list is loaded, it marks every item with that
     * module id as added; when the list is not loaded, only the repository call happens.
     */
    fun markModuleViewed(moduleId: Int) {
        viewModelScope.launch(coroutineExceptionHandler) {
            repository.markModuleViewed(moduleId)
            val current = _hotListUiState.value
            if (current is UiState.Loaded) {
                val updated = current.items.map { item ->
                    if (item.module.moduleId == moduleId) {
                        item.copy(module = item.module.copy(isModuleAdded = true))
                    } else item
                }
                _hotListUiState.value = UiState.Loaded(updated)
            }
        }
    }

    /**
     * Returns null without starting anything when a hot-list fetch is already running, or when
     * paging further with no pages left; otherwise it returns the launched job. A refresh resets
     * the cursor to 0, 0 before the request.
     */
    fun fetchHotList(shouldRefresh: Boolean): Job? {
        val paging = hotPagingState
        if (paging.isFetching) return null
        if (!shouldRefresh && !paging.hasMore) return null
        // Setting isFetching before launching is what makes a quick second call return null.
        hotPagingState = (if (shouldRefresh) HotActPagingState() else paging).withFetching(true)
        if (shouldRefresh) seenHotModuleIds.clear()
        return launchApi(_activeFetchCount, CarrierErrorCallback(this, 2)) {
            // Reads the state set just above, so a refresh requests from the reset cursor.
            val initialPaging = hotPagingState
            val response = repository.getExploreHotActList(initialPaging.nextCursorId, initialPaging.nextCursorSort)

            val pageItems = mutableListOf<ExploreHotActListItem>()

            // Flattens the categories into one item per module, each carrying its category's
            // title, subtitle and type.
            response.let { response ->
                response.categories.forEach { category ->
                    category.modules.forEach { module ->
                        pageItems.add(
                            ExploreHotActListItem(
                                category.categoryTitle,
                                category.categorySubtitle,
                                category.categoryType,
                                module = module
                            )
                        )
                    }
                }
            }
            // Modules whose type is not supported are dropped before merging.
            val supportedItems = pageItems.filter { it.module.isSupportedType }
            // A refresh replaces the list; otherwise the new page is appended to what is currently
            // loaded, or to nothing when the state is Loading or Error.
            val currentItems = if (shouldRefresh) emptyList<ExploreHotActListItem>() else (_hotListUiState.value as? UiState.Loaded<ExploreHotActListItem>)?.items.orEmpty()

            val mergedItems = currentItems + supportedItems
            // Sync isModuleAdded with the viewed module ids
            val viewedIds = repository.getViewedModuleIds()
            // Every item, old and new, is copied only where its flag disagrees with membership in
            // viewedIds, so a flag also turns false when its id is absent.
            val syncedItems = mergedItems.map { item ->
                val shouldBeAdded = item.module.moduleId in viewedIds
                if (item.module.isModuleAdded != shouldBeAdded) {
                    item.copy(module = item.module.copy(isModuleAdded = shouldBeAdded))
                } else item
            }
            _hotListUiState.value = UiState.Loaded(syncedItems)
            if (shouldRefresh) {
                // Emitted only after the refreshed list is published.
                _hotListRefreshDone.tryEmit(Unit)
            }
            // A null cursor part from the server keeps the part just requested, and building a new
            // state also clears isFetching so the next call can proceed. For example, a request
            // with (12, 3) and a response cursor of (null, 7) gives (12, 7).
            hotPagingState = (HotActPagingState(
                response.nextCursorId ?: initialPaging.nextCursorId,
                response.nextCursorSort ?: initialPaging.nextCursorSort,
                response.hasMore
            ))
        }
    }

    /**
     * Sends the answer and updates the local list in two concurrent child coroutines, so the
     * screen changes without waiting for the server. Under structured concurrency, a failure in
     * either child cancels the other and reaches coroutineExceptionHandler.
     */
    fun answerQuiz(choiceId: Int) {
        viewModelScope.launch(coroutineExceptionHandler) {
            launch {
                repository.answerQuiz(choiceId)
            }
            launch {
                updateQuizAnswerLocally(choiceId)
            }
        }
    }
    /**
     * Removes acts that have expired since loading, without a new request.
     */
    fun filterInProgressList() {
        inProgressActSource.filterItems { !it.isExpired() }
    }

    /**
     * Always returns a job, unlike fetchHotList, so refresh always waits on it.
     */
    fun loadThemeEntries() : Job {
        return launchApi(_activeFetchCount, ScanConfirmHandler(this, 1)::invoke) {
            val response = repository.getExploreEntries()
            // Pinned entries come first.
            val entries = response.pinned + response.unpinned
            // Clearing on each load means each load logs each notified entry once, even if the
            // same id appears twice in the list.
            notifiedEntryIds.clear()
            _themeEntries.value = entries
            entries.forEach { entry ->
                val id = entry.entryId ?: return@forEach
                if (entry.showNotification && notifiedEntryIds.add(id)) {
                    SelectContentLogger.logSelectContentWithMap(
                        "探索",
                        "主題入口-紅點曝光",
                        hashMapOf("entry_id" to id.toString())
                    )
                }
            }
        }
    }

    /**
     * Signals the refresh, raises the refreshing flag, and lowers it once the started jobs
     * complete. join also returns when a job fails or is cancelled, so the flag is lowered in
     * those cases too, as long as this coroutine itself is not cancelled.
     */
    fun refresh() {
        _refreshEvents.tryEmit(Unit)
        _isHotListRefreshing.value = true
        val jobs = listOf(loadThemeEntries(), fetchHotList(true))
        viewModelScope.launch {
            // fetchHotList yields null when a hot-list fetch is already running; in that case only
            // the theme job is awaited.
            jobs.filterNotNull().joinAll()
            _isHotListRefreshing.value = false
        }
    }

    /**
     * Runs on the main dispatcher, at once when already there, so this read and write of
     * _hotListUiState happen on the main thread.
     */
    private suspend fun updateQuizAnswerLocally(selectedChoiceId: Int) {
        withContext(Dispatchers.Main.immediate) {
            val currentState = _hotListUiState.value
            // Nothing changes unless the hot list is loaded.
            if (currentState !is UiState.Loaded<ExploreHotActListItem>) return@withContext null
            // 找到目標項目並更新，其他保持不變

            val updatedItems = currentState.items.map { item ->
                val quiz = item.module.quiz

                // 只有 quiz 不為 null 且 choices 有東西才算有效
                if (quiz == null || quiz.choices.isEmpty()) {
                    return@map item
                }

                // The quiz is marked answered only when one of its choices matches, but every item
                // with a quiz is still rebuilt. For example, a matching choice with answeredCount
                // 4 becomes 5, with isMemberChose set.
                var answeredQuiz: NetworkQuiz = quiz
                val newChoices = quiz.choices.map { choice ->
                    if (choice.choiceId == selectedChoiceId) {
                        answeredQuiz = answeredQuiz.copy(isAlreadyAnswered = true)
                        choice.copy(
                            answeredCount = choice.answeredCount + 1,
                            isMemberChose = true
                        )
                    } else {
                        choice
                    }
                }

                item.copy(
                    module = item.module.copy(
                        quiz = answeredQuiz.copy(
                            _choices = newChoices
                        )
                    )
                )
            }

            _hotListUiState.value = UiState.Loaded(items = updatedItems)
            // The updated list is the block's result, or null when nothing was loaded; the caller
            // does not use it.
            updatedItems
        }
    }

    /**
     * Pages one list through fetchPage by offset and publishes it as a UiState. As an inner class,
     * it shares the view model's _activeFetchCount and launchApi.
     */
    inner class ExploreListSource<T>(
        private val fetchPage: suspend (offset: Int) -> List<T>,
        private val offsetOf: (T) -> Int
    ) {
        internal val _uiState = MutableStateFlow<UiState<T>>(UiState.Loading)
        val uiState = _uiState.asStateFlow()
        var paging: ExploreListPagingState = ExploreListPagingState()
        internal val _isFetching = MutableStateFlow(false)
        val isFetching = _isFetching.asStateFlow()
        private val _refreshDone = MutableSharedFlow<Unit>(extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST)
        val refreshDone = _refreshDone.asSharedFlow()

        /**
         * Ignored while a fetch runs, or when paging further after an empty page. A refresh
         * restarts at offset 0; isFetching is raised only for a refresh and lowered after any
         * successful fetch.
         */
        fun fetch(shouldRefresh: Boolean) {
            val currentPaging = paging
            if (currentPaging.isFetching || (!shouldRefresh && !currentPaging.hasMore)) return
            paging = (if (shouldRefresh) ExploreListPagingState() else currentPaging).withFetching(true)
            if (shouldRefresh) _isFetching.value = true
            this@ExploreMainViewModel.launchApi(_activeFetchCount, ExploreListErrorHandler(this, shouldRefresh)) {
                // Read inside the block, after paging was set above, so a refresh requests offset
                // 0.
                val offset = paging.nextOffset
                val items = fetchPage(offset)
                val mergedItems = if (shouldRefresh) items else {
                    (_uiState.value as? UiState.Loaded<T>)?.items.orEmpty() + items
                }
                _uiState.value = UiState.Loaded(mergedItems)
                if (shouldRefresh) {
                    _refreshDone.tryEmit(Unit)
                }
                // The next offset is that of the last returned item, or the same offset when the
                // page is empty, and an empty page ends paging; the new state also clears
                // isFetching. For example, items ending at offset 29 give nextOffset 29 with
                // hasMore true.
                paging = ExploreListPagingState(
                    items.lastOrNull()?.let { offsetOf(it) } ?: offset,
                    items.isNotEmpty()
                )
                _isFetching.value = false
            }
        }

        // Keeps only the loaded items matching the predicate; the state is left as is when nothing is removed
        fun filterItems(predicate: (T) -> Boolean) {
            val currentState = _uiState.value
            if (currentState !is UiState.Loaded<T>) return

            val filtered = currentState.items.filter(predicate)

            if (filtered.size == currentState.items.size) {
                return
            }

            _uiState.value = UiState.Loaded(
                items = filtered
            )
        }
    }

    /**
     * Loading is the starting state of every list in this class.
     */
    sealed interface UiState<out T> {
        data object Loading : UiState<Nothing>
        data class Loaded<T>(val items: List<T>) : UiState<T>
        data object Error : UiState<Nothing>
    }

    data class ScrollToTopEvent(val position: Int, val requestId: Long)

    /**
     * Both loads start on construction, with the hot list fetched as a refresh from the first
     * cursor.
     */
    init {
        loadThemeEntries()
        fetchHotList(true)
    }
}
