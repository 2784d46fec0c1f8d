/*
 * Coroutine exception handler for the authentication view model. Uncaught Exceptions are posted to
 * errorLiveData and loading is switched off; other Throwables, such as Errors, are ignored.
 */
package galdenia.mtel.loyalty.fragment.authentication.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class AuthenticationExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: AuthenticationViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, e: Throwable) {
        if (e is Exception) {
            model.errorLiveData.postValue(e)
            model.loading.value = false
        }
    }

}
