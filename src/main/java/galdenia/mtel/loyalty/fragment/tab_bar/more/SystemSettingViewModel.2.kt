package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SystemSettingViewModel(application: Application) : AndroidViewModel(application) {

    val repository: MoreRepository =
        (application as InvoiceMonsterApplication).moreRepository

    private val animationEnabled = MutableLiveData<Boolean>()
    val animationEnabledData: LiveData<Boolean> = animationEnabled

    private val errorEvent = MutableLiveData<Exception>()
    val errors: LiveData<Exception> = errorEvent

    /**
     * Only Exception instances are forwarded to errors; other Throwables, such as Error, are
     * dropped here.
     */
    private class SystemSettingExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val viewModel: SystemSettingViewModel
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // postValue is used because the failing coroutine may not be on the main thread.
            if (exception is Exception) viewModel.errorEvent.postValue(exception)
        }

    }

    /**
     * Pass this as the launch context so repository failures reach errors instead of crashing the
     * app.
     */
    val exceptionHandler: CoroutineExceptionHandler = SystemSettingExceptionHandler(CoroutineExceptionHandler, this)

}
