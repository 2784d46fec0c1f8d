/*
 * Holds animation-setting state for the system settings screen and logs the animation switch
 * through the application's more repository. logAnimationSwitch posts true to animationEnabledData
 * only after the repository call returns; exceptions inside it are printed, not posted. The nested
 * handler posts any Exception it receives to errors. Both LiveData values are exposed read-only.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class SystemSettingViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The cast requires the application to be InvoiceMonsterApplication; any other type throws
     * ClassCastException at construction.
     */
    val repository: MoreRepository =
        (application as InvoiceMonsterApplication).moreRepository

    private val _animationEnabledData = MutableLiveData<Boolean>()

    val animationEnabledData: LiveData<Boolean> = _animationEnabledData

    private val _errors = MutableLiveData<Exception>()

    val errors: LiveData<Exception> = _errors

    fun logAnimationSwitch(context: Context) {
        viewModelScope.launch {
            try {
                repository.logAnimationSwitch(context)

                // postValue hands the update to the main thread, so observers see it after a
                // delay.
                _animationEnabledData.postValue(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private class SystemSettingExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val viewModel: SystemSettingViewModel
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Throwables that are not Exception, such as Errors, are not posted.
            if (exception is Exception) viewModel._errors.postValue(exception)
        }

    }

    /**
     * Registered under the standard CoroutineExceptionHandler key; it acts only in coroutines
     * whose context includes it.
     */
    val exceptionHandler: CoroutineExceptionHandler = SystemSettingExceptionHandler(CoroutineExceptionHandler, this)
}
