/*
 * Loads a feedback list, looks up the member's verified email and submits feedback through two
 * repositories, exposing each outcome as a flow. Each public method runs its work through
 * launchApi, handing it the shared pendingCount counter and an error emitter bound to this view
 * model. loadingFlow turns that counter into a busy flag, while one-off results such as the email
 * and send success go out through buffered shared flows.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.explore.initAndFilterList
import galdenia.mtel.loyalty.fragment.tab_bar.explore.launchApi
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.repo.ProfileEditRepository
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.more.FeedbackListData
import app.provider.ServiceLocator
import network.ApiService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class FeedbackViewModel(
    application: Application
) : AndroidViewModel(application) {
    private val moreRepository: MoreRepository
    private val profileEditRepository: ProfileEditRepository
    /**
     * A buffer of one lets tryEmit deliver without suspending; with no replay, an emission made
     * while nothing collects is not kept for later collectors.
     */
    private val emailEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val verifiedEmailFlow: SharedFlow<String> = emailEvents.asSharedFlow()
    private val feedbackListState = MutableStateFlow<List<FeedbackListData>>(emptyList())
    val feedbackListFlow: StateFlow<List<FeedbackListData>> = feedbackListState.asStateFlow()
    private val sendSuccessEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val sendSuccessFlow: SharedFlow<Unit> = sendSuccessEvents.asSharedFlow()
    internal val errorFlow = MutableSharedFlow<Exception>(extraBufferCapacity = 1)
    /**
     * Every launchApi call shares this counter, so overlapping requests feed a single loading
     * state.
     */
    private val pendingCount = MutableStateFlow(0)
    /**
     * Maps the count to whether it is above zero, so 2 pending gives true and 0 gives false; it
     * starts false and keeps upstream alive 5 seconds after the last collector leaves.
     */
    val loadingFlow: StateFlow<Boolean> = pendingCount
        .map { it > 0 }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    init {
        // The cast requires the application to be InvoiceMonsterApplication, otherwise
        // construction throws ClassCastException.
        val repository = (application as InvoiceMonsterApplication).moreRepository
        this.moreRepository = repository
        this.profileEditRepository = ProfileEditRepository(
            memberId = AppPrefs.getMemberId(application),
            service = ApiService.getService(),
            apiManager = ServiceLocator.getApiManager(application),
        )
    }

    fun getFeedbackList() {
        launchApi(pendingCount, ErrorEmitter(this)) {
            val list = moreRepository.getFeedbackList()
            // Assigning a new value replaces the whole list, so collectors only ever see the
            // latest result.
            feedbackListState.value = initAndFilterList(FeedbackListData::class.java, list)
        }
    }

    fun getVerifiedEmail() {
        launchApi(pendingCount, ErrorEmitterWithLog(this)) {
            val profile = profileEditRepository.getMemberProfile()
            // An unverified email emits nothing, so observers get no event rather than an email to
            // prefill.
            if (profile.isEmailVerified) {
                emailEvents.tryEmit(profile.email)
            }
        }
    }

    fun sendFeedback(
        type: String,
        content: String,
        email: String,
        name: String,
    ) {
        // If this throws, the exception goes to errorFlow and no success event is emitted.
        launchApi(pendingCount, ErrorEmitter(this)) {
            moreRepository.sendFeedback(type, content, email, name)
            // Reached only when sendFeedback returns without throwing.
            sendSuccessEvents.tryEmit(Unit)
        }
    }

}
