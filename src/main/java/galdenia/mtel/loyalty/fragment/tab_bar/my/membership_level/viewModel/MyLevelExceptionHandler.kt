/*
 * Reports failures from MyLevelViewModel's loading coroutine by re-emitting each one on that view
 * model's exception flow, so the screen can react to them instead of the default handler.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class MyLevelExceptionHandler(
  private val model: MyLevelViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    // Only Exception subtypes are forwarded; other Throwables are not.
    if (exception is Exception) {
      model.viewModelScope.launch { model.exceptionFlowView.emit(exception) }
    }
  }
}
