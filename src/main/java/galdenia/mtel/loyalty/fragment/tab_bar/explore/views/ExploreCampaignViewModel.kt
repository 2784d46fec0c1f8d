/*
 * Loads and holds the module list for one explore campaign screen, publishing it with the
 * key-visual image, campaign name, a loading flag and an error stream. Construction triggers a
 * refreshing fetch, and later non-refresh fetches append the next page until an empty page sets
 * endReached. loadingCount is handed to launchApi, and isLoading is true whenever that count is
 * above zero. Quiz answers and viewed marks go to the repositories and are also patched into the
 * in-memory list without a reload.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.explore.ui.ExploreHotActListItem
import galdenia.mtel.loyalty.fragment.tab_bar.explore.launchApi
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.BooleanFlowSource
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.ExploreRepository
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.ExploreStateHolder
import galdenia.mtel.loyalty.fragment.webview.data.MemberLogRepository
import galdenia.mtel.loyalty.model.explore.NetworkQuiz
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class ExploreCampaignViewModel(
    private val repository: ExploreCampaignRepository,
    private val quizRepository: ExploreRepository,
    internal val memberLogRepository: MemberLogRepository,
    internal val pendingSubTabCoordinator: ExploreStateHolder,
    youtubeMuteTracker: BooleanFlowSource,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val muteFlow: Flow<Boolean> = youtubeMuteTracker.observeFlag()
    /**
     * Built with the CoroutineExceptionHandler companion key, so coroutines launched with it treat
     * it as their uncaught-exception handler.
     */
    val exceptionHandler = CampaignExceptionHandler(CoroutineExceptionHandler)
    /**
     * A missing argument becomes 0, which is not negative and so takes the campaign branch of
     * fetch.
     */
    val campaignId: Int = savedStateHandle.get<Int>("ARG_CAMPAIGN_ID") ?: 0

    private val _modules = MutableStateFlow<List<ExploreHotActListItem>>(emptyList())
    val modules = _modules

    private val _kvImage = MutableStateFlow("")
    val kvImage = _kvImage

    private val _campaignName = MutableStateFlow<String?>(null)
    val campaignName = _campaignName

    private val loadingCount = MutableStateFlow(0)
    /**
     * WhileSubscribed(5000) keeps the mapping alive for five seconds after the last collector
     * leaves, and it reads false until the first value arrives.
     */
    val isLoading: StateFlow<Boolean> = loadingCount
        .map { it > 0 }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * With no replay, errors emitted while nobody collects are lost. If a collector lags, the
     * one-slot buffer with DROP_OLDEST keeps only the newest error, so tryEmit never fails.
     */
    private val _errors = MutableSharedFlow<Exception>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val errors: SharedFlow<Exception> = _errors.asSharedFlow()

    private var endReached = false

    internal val loggedModuleIds = LinkedHashSet<Int>()

    init {
        fetch(shouldRefresh = true)
    }

    /**
     * Refresh starts at offset 0 and replaces the list. Paging starts at the last module's offset:
     * if the last offset is 20, first is 20, and with an empty list it falls back to 0.
     */
    fun fetch(shouldRefresh: Boolean) {
        if (shouldRefresh) {
            endReached = false
            loggedModuleIds.clear()
        }

        // The check comes after the refresh reset, so a refresh always runs even after the end was
        // reached.
        if (endReached) return

        launchApi(loadingCount, { _errors.tryEmit(it) }) {
            val currentModules = _modules.value
            val first = if (shouldRefresh) 0
            else currentModules.lastOrNull()?.module?.offset ?: 0

            // A negative campaign id loads modules without a campaign zone header.
            val modules: List<ExploreHotActListItem> = if (campaignId < 0) {
                repository.getQuizModuleList(first)
            } else {
                val campaignData = repository.getCampaignModuleList(campaignId, first)

                // Header fields come only from a refreshing load, so later pages never overwrite
                // them.
                if (shouldRefresh) {
                    _kvImage.value = campaignData.kvImg
                    _campaignName.value = campaignData.name
                }

                campaignData.modules.map { ExploreHotActListItem("", "", "", it) }
            }

            // An empty page blocks further paging until the next refresh.
            endReached = modules.isEmpty()

            val viewedIds = repository.getViewedModuleIds()
            val updatedModules = modules.map { item ->
                if (item.module.moduleId in viewedIds) item.copy(module = item.module.copy(isModuleAdded = true))
                else item
            }
            // The page is merged into the latest value rather than currentModules, so local edits
            // made while the request ran are kept. For example, 10 existing items plus a page of 5
            // gives 15.
            _modules.update { latest ->
                if (shouldRefresh) {
                    updatedModules
                } else {
                    latest + updatedModules
                }
            }
        }
    }

    /**
     * Both children run at once, so the local update does not wait for the network call. If either
     * child throws, the sibling is cancelled and the parent's handler receives the exception.
     */
    fun answerQuiz(choiceId: Int) {
        viewModelScope.launch(exceptionHandler) {
            launch {
                quizRepository.answerQuiz(choiceId)
            }
            launch {
                updateQuizAnswerLocally(choiceId)
            }
        }
    }

    /**
     * The local flag is set only after the repository call returns. If that call throws, the list
     * stays unchanged.
     */
    fun markModuleViewed(moduleId: Int) {
        viewModelScope.launch(exceptionHandler) {
            repository.markModuleViewed(moduleId)
            _modules.value = _modules.value.map { item ->
                if (item.module.moduleId == moduleId)
                    item.copy(module = item.module.copy(isModuleAdded = true))
                else item
            }
        }
    }

    /**
     * Scans every quiz module for the chosen id. A matching choice with answeredCount 4 becomes 5
     * with isMemberChose true, and its quiz is marked isAlreadyAnswered. Quizzes without the id
     * are rebuilt with equal contents.
     */
    private suspend fun updateQuizAnswerLocally(selectedChoiceId: Int) {
        withContext(Dispatchers.Default) {
            _modules.update { list -> list.map { item ->
                val module = item.module
                val quiz = module.quiz
                if (quiz == null || quiz.choices.isEmpty()) return@map item
                var answeredQuiz: NetworkQuiz = quiz
                val choices = quiz.choices.map {
                    if (it.choiceId == selectedChoiceId) {
                        answeredQuiz = answeredQuiz.copy(isAlreadyAnswered = true)
                        it.copy(
                            answeredCount = it.answeredCount + 1,
                            isMemberChose = true
                        )
                    } else {
                        it
                    }
                }
                item.copy(
                    module = module.copy(
                        quiz = answeredQuiz.copy(
                            _choices = choices
                        )
                    )
                )
            } }
        }
    }

    /**
     * Prints the stack trace and records the throwable in Crashlytics; the coroutine is not
     * retried.
     */
    class CampaignExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }
}
