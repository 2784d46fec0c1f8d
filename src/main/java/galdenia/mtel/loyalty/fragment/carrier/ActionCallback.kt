/*
 * Dispatches one callback by the constructor type: 0 restarts the send-code fragment's countdown
 * and ignores data; any other type casts data to Exception and emits it as a failed result on the
 * view model's card-number events.
 */
package galdenia.mtel.loyalty.fragment.carrier

import galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel.MoreV2ViewModel

class ActionCallback constructor(private val target: Any, private val type: Int) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (type) {
            0 -> {
                val fragment = target as CarrierApplySendCodeFragment

                fragment.resetCountdown()
            }

            else -> {
                val viewModel = target as MoreV2ViewModel
                val it = data as Exception
                viewModel.carrierCardNoEvents.tryEmit(Result.failure(it))
            }
        }
    }
}
