/*
 * View model that holds one shared RequestContext plus LiveData streams for messages, postcards,
 * FCM destinations, external links, loading state and API errors, along with slots for coroutine
 * jobs. The RequestContext is cached in ServiceLocator, so every instance after the first reuses
 * the same one. Each stream is exposed twice, as a mutable field and a read alias that refer to
 * the same object.
 */
package galdenia.mtel.loyalty.activity

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.popup.SingleEventLiveData
import app.provider.ServiceLocator
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.model.page_no.ExternalLinkResult
import galdenia.mtel.loyalty.retrofit.api.ExceptionInfo
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.activity_description.ActivityDetailInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_postcard_list.PostCardContentData
import kotlinx.coroutines.Job
import network.ApiService

class NavigationViewModel(application: Application) : AndroidViewModel(application) {

    val navigationRepository: RequestContext

    init {
        // Precondition: the application must be an InvoiceMonsterApplication, or construction
        // throws.
        val app = application as InvoiceMonsterApplication
        // Shared repository, created once with double-checked locking
        navigationRepository = ServiceLocator.navigationRepository ?: synchronized(ServiceLocator) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a repository.
            ServiceLocator.navigationRepository ?: RequestContext(
                ServiceLocator.getSessionStore(app),
                ApiService.getService(),
                ServiceLocator.getApiManager(app)
            ).also { ServiceLocator.navigationRepository = it }
        }
    }

    val mutableMessage = SingleEventLiveData<String>()
    /**
     * This alias is the same object as the mutable field, just under a second name.
     */
    val message: SingleEventLiveData<String> = mutableMessage

    /**
     * A Job kept here can be checked or cancelled before a new coroutine replaces it; each slot is
     * null until assigned.
     */
    var loadJob: Job? = null
    var refreshJob: Job? = null
    var titleJob: Job? = null

    val mutablePostCard = SingleEventLiveData<PostCardContentData>()
    val postCard: SingleEventLiveData<PostCardContentData> = mutablePostCard

    val mutableSecondPostCard = SingleEventLiveData<PostCardContentData>()
    val secondPostCard: SingleEventLiveData<PostCardContentData> = mutableSecondPostCard

    /**
     * The triple holds, in order, a destination, the activity detail and a second destination.
     */
    val mutableDestinations =
        SingleEventLiveData<Triple<FcmDestination, ActivityDetailInfo, FcmDestination>>()
    val destinations:
            SingleEventLiveData<Triple<FcmDestination, ActivityDetailInfo, FcmDestination>> = mutableDestinations

    val mutableExternalLink = SingleEventLiveData<ExternalLinkResult>()
    val externalLink: SingleEventLiveData<ExternalLinkResult> = mutableExternalLink

    var feedJob: Job? = null
    var postCardJob: Job? = null

    @JvmField
    val mutableLoading = MutableLiveData<Boolean>()
    /**
     * The alias is also typed as MutableLiveData, so writes through either name reach the same
     * object.
     */
    val loading: MutableLiveData<Boolean> = mutableLoading

    @JvmField
    val mutableApiResult = SingleEventLiveData<ExceptionInfo>()
    val apiResult: SingleEventLiveData<ExceptionInfo> = mutableApiResult
}
