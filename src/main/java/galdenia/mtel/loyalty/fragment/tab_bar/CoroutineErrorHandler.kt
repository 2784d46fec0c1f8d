/*
 * Coroutine exception handler tied to a MainViewModel: an Exception reaching it sets the model's
 * _loading false at once and posts the exception to _error, while a Throwable that is not an
 * Exception does nothing.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key, val model: MainViewModel) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {

        when (exception) {
            is Exception -> {
                model._loading.value = false
                model._error.postValue(exception)
            }
        }

    }

}
