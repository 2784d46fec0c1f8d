/*
 * Loads the member's showroom monster list from a repository and publishes it, or any failure,
 * through LiveData. The repository is built once at construction from the stored member id, the
 * API service and the API manager. Loads run in viewModelScope with one shared exception handler,
 * which the refresh listener also uses, so every failed load ends up in the error LiveData.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_illustration

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.fragment.tab_bar.explore.initAndFilterList
import galdenia.mtel.loyalty.model.monster_illustration.MonsterListInShowroomInfo
import network.ApiService
import app.provider.ServiceLocator
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class IllustrationViewModel(application: Application) : AndroidViewModel(application) {
    val repository: IllustrationRepository
    val mutableMonsterList: MutableLiveData<List<MonsterListInShowroomInfo>> = MutableLiveData()
    /**
     * Both names refer to the same LiveData object, so writing through either reaches the same
     * observers.
     */
    val monsterList: MutableLiveData<List<MonsterListInShowroomInfo>> = mutableMonsterList
    val mutableError: MutableLiveData<Exception> = MutableLiveData()
    val error: MutableLiveData<Exception> = mutableError
    val exceptionHandler = ExceptionHandler(this)

    init {
        // Construction requires the app's Application subclass; any other Application fails this
        // cast with ClassCastException.
        val application = application as InvoiceMonsterApplication
        repository =
            IllustrationRepository(
                memberId = AppPrefs.getMemberId(application),
                service = ApiService.getService(),
                apiManager = ServiceLocator.getApiManager(application),
            )
    }

    /** Loads the showroom list into monsterList; failures go to error through exceptionHandler. */
    fun getMonsterListInShowroom() {
        viewModelScope.launch(exceptionHandler) {
            // The list comes as the envelope's items; each is read as a showroom monster, as the
            // other list pages do.
            mutableMonsterList.value = repository.getMonsterList()?.let { initAndFilterList(MonsterListInShowroomInfo::class.java, it) }
        }
    }

    /**
     * Acts as a coroutine context element keyed as CoroutineExceptionHandler, so passing it to
     * launch installs it for that coroutine.
     */
    class ExceptionHandler(private val viewModel: IllustrationViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Throwables that are not Exceptions, such as Errors, are dropped here and never reach
            // the error LiveData.
            if (exception is Exception) {
                // postValue is used because the handler may run off the main thread.
                viewModel.mutableError.postValue(exception)
            }
        }
    }

}
