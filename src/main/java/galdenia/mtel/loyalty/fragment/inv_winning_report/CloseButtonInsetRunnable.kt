package galdenia.mtel.loyalty.fragment.inv_winning_report

import app.databinding.FinalResultBinding

/**
 * Run once the close button is laid out: the top bar grows by the status bar height, so the close
 * button, whose top margin grew by the same amount, stays inside it.
 */
class CloseButtonInsetRunnable(
    val binding: FinalResultBinding,
    val statusBarHeight: Int
) : Runnable {
    override fun run() {
        binding.clTop.minimumHeight = binding.ivClose.height + statusBarHeight
    }
}
