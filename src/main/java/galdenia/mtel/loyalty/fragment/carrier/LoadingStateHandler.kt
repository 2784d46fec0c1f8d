/*
 * Acts as a callback whose behaviour depends on eventType. Type 0 shows or hides the send-code
 * screen's loading indicator from a Boolean. Any other value forwards an exception to the error
 * flow of MoreV2ViewModel.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.view.View
import galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel.MoreV2ViewModel

class LoadingStateHandler(
    private val handler: Any,
    private val eventType: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (eventType) {
            0 -> {
                val fragment = handler as CarrierApplySendCodeFragment
                val loading = p1 as Boolean

                fragment.binding.loadingIndicator.apply {
                    // The visibility and show()/hide() are set together so that both stay in step.
                    visibility = if (loading) View.VISIBLE else View.GONE
                    if (loading) show() else hide()
                }
            }
            else -> {
                val viewModel = handler as MoreV2ViewModel
                val ex = p1 as Exception
                viewModel._errorEventFlow.tryEmit(ex)
            }
        }
    }
}
