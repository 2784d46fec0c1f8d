/*
 * Sends each exception it is invoked with to the feedback view model's error flow, the same as the
 * plain emitter.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

class ErrorEmitterWithLog(
    private val viewModel: FeedbackViewModel
) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        val msgDebug = e.message
        viewModel.errorFlow.tryEmit(e)
    }
}
