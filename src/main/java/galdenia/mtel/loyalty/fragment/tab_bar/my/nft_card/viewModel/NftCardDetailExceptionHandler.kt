/*
 * Reports failed NftCardDetailViewModel coroutines by writing Exception subclasses into the
 * model's internal error LiveData and clearing its loading flag. Other Throwables are ignored.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class NftCardDetailExceptionHandler(key: CoroutineExceptionHandler.Key, private val model: NftCardDetailViewModel): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is Exception) {
            model._error.value = exception
            model._loading.value = false
        }
    }
}
