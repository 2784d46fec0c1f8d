/*
 * Catches uncaught coroutine exceptions, posts them to the view model's lastError and clears
 * loading.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionHandler(
    private val viewModel: NIQBarcodeViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    /**
     * Publishes the exception and ends the loading state.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only Exception subtypes are published; other Throwables, such as Error, change no state
        // here.
        if (exception is Exception) {
            viewModel.lastError.postValue(exception)
            // postValue lets this run from any thread.
            viewModel.loading.postValue(false)
        }
    }
}
