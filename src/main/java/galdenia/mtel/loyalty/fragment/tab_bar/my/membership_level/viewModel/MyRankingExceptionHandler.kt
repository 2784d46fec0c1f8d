/*
 * Reports failures from MyRankingViewModel's chart loading by launching a coroutine that emits
 * each one on that view model's exception flow, since emit suspends and this callback cannot.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class MyRankingExceptionHandler(
  private val model: MyRankingViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    if (exception is Exception) {
      // Errors and other non-Exception Throwables are not forwarded.
      model.viewModelScope.launch { model.exceptionFlowView.emit(exception) }
    }
  }
}
