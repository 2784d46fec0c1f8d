/*
 * Passes each exception it is invoked with to the feedback view model's error flow.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

class ErrorEmitter(
    private val viewModel: FeedbackViewModel
) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        viewModel.errorFlow.tryEmit(e)
    }
}
