/*
 * Bridges coroutine failures to the invoice detail screen: installed in a launch context, it posts
 * the failure to InvoiceDetailViewModel.errorEvent, which postValue lets it do from any thread.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// Forwards uncaught coroutine exceptions to the view model's error LiveData.
class ExceptionHandler(key: CoroutineExceptionHandler.Key, private val viewModel: InvoiceDetailViewModel) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        // Only Exception subtypes are posted; any other Throwable matches no branch and nothing is
        // done with it.
        when (throwable) {
            is Exception -> viewModel.errorEvent.postValue(throwable)
        }
    }

}
