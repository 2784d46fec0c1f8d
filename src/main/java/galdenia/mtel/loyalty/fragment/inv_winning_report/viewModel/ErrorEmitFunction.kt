/*
 * Forwards an error value into the view model's errorFlow without suspending.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report.viewModel

import kotlinx.coroutines.flow.MutableSharedFlow

class ErrorEmitFunction(private val viewModel: InvWinningReportViewModel) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The argument must be a non-null Exception; otherwise the cast throws.
        p1.let { cause ->
             (cause as Exception).apply {
             (viewModel.errorFlow as MutableSharedFlow<in Exception>).tryEmit(this)
            }
        }
    }
}
