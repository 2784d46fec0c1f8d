package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.explore.initAndFilterList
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
     * Without replay, tryEmit reaches only current collectors. The one-slot buffer lets it succeed
     * while a collector is busy, but a second email is dropped until that slot drains.
     */
    private val emailEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val emailFlow: SharedFlow<String> = emailEvents.asSharedFlow()
    private val feedbackListState = MutableStateFlow<List<FeedbackListData>>(emptyList())
    val feedbackList: StateFlow<List<FeedbackListData>> = feedbackListState.asStateFlow()
    private val sendSuccessEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val sendSuccess: SharedFlow<Unit> = sendSuccessEvents.asSharedFlow()
    private val errorEvents = MutableSharedFlow<Exception>(extraBufferCapacity = 1)
    val errors: SharedFlow<Exception> = errorEvents.asSharedFlow()
    private val pendingCount = MutableStateFlow(0)
    /**
     * Starts as false. Upstream stays collected for 5 s after the last subscriber leaves, so a
     * brief unsubscribe does not restart it.
     */
    val hasPending: StateFlow<Boolean> = pendingCount
        .map { it > 0 }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    init {
        // Throws ClassCastException unless the Application is an InvoiceMonsterApplication.
        val repository = (application as InvoiceMonsterApplication).moreRepository
        this.moreRepository = repository
        this.profileEditRepository = ProfileEditRepository(
            memberId = AppPrefs.getMemberId(application),
            apiService = ApiService.getInstance(),
            apiManager = ServiceLocator.getApiManager(application),
        )
    }

    suspend fun getFeedbackList() {
        val list = moreRepository.getFeedbackList()
        feedbackListState.value = initAndFilterList(FeedbackListData::class.java, list)
    }

    suspend fun getVerifiedEmail() {
        val profile = profileEditRepository.getMemberProfile()
        // An unverified email emits nothing, so collectors see no event at all.
        if (profile.isEmailVerified) {
            emailEvents.tryEmit(profile.email)
        }
    }

    suspend fun sendFeedback(
        type: String,
        content: String,
        email: String,
        name: String,
    ) {
        // If this throws, the exception reaches the caller and no success event is emitted.
        moreRepository.sendFeedback(type, content, email, name)
        sendSuccessEvents.tryEmit(Unit)
    }

}
