/*
 * Holds the state for the eggs dialog and exposes the eggs, loading and error values as LiveData.
 * It builds one AnimationEggsRepository from the stored member id, the API service and the API
 * manager. Each public call launches a coroutine that sets loading to true, awaits the repository,
 * publishes the result and sets loading back to false. Failures go to a shared exception handler,
 * which posts the exception and clears loading instead.
 */
package galdenia.mtel.loyalty.widgets.dialog.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.explore.initAndFilterList
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.widgets.dialog.data.AnimationEggsRepository
import galdenia.mtel.loyalty.widgets.dialog.data.NotConfirmedEgg
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import network.ApiService
import app.provider.ServiceLocator

class AnimationEggsViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: AnimationEggsRepository
    private val eggsMutable = MutableLiveData<List<NotConfirmedEgg>>()
    val eggs: LiveData<List<NotConfirmedEgg>> = this.eggsMutable

    private val loadingMutable = MutableLiveData<Boolean>()
    val loading = this.loadingMutable

    private val errorMutable = MutableLiveData<Exception>()
    val error: LiveData<Exception> = this.errorMutable

    init {
        val application = (getApplication() as InvoiceMonsterApplication)
        repository = AnimationEggsRepository(
            memberId = AppPrefs.getMemberId(application),
            service = ApiService.getService(),
            apiManager = ServiceLocator.getApiManager(application)
        )
    }

    /**
     * Only Exception subclasses are reported; any other Throwable neither posts an error nor
     * clears loading.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        if (throwable is Exception) {
            errorMutable.postValue(throwable)
            loadingMutable.postValue(false)
        }
    }

    fun fetchNotConfirmedEggs() {
        // viewModelScope runs on the main dispatcher, so value can be set directly, and the
        // coroutine is cancelled when the view model is cleared.
        viewModelScope.launch(exceptionHandler) {
            loadingMutable.value = true
            val eggs = repository.getNotConfirmedEggsV2()

            eggsMutable.value = initAndFilterList(NotConfirmedEgg::class.java, eggs)

            loadingMutable.value = false
        }
    }

    fun hatchMonster(eggOwnerId: Int, selectTheMonster: Boolean, action: () -> Unit) {
        viewModelScope.launch(exceptionHandler) {
            loadingMutable.value = true
            repository.hatchMonsterV2(eggOwnerId, selectTheMonster)
            loadingMutable.value = false
            // action runs only after hatchMonsterV2 returns; if that call throws, the handler runs
            // and action is skipped.
            action()
        }
    }
}
