/*
 * Serves two roles picked by kind. Kind 0 ignores p1, logs a select-content event, and has a
 * NewHomeFragment target dismiss its overlays and open the message center. Any other kind casts p1
 * to Exception and emits it on a MessageCenterViewModel target's channel error flow. A target that
 * does not match its kind fails the cast with ClassCastException.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.home.viewModel.MessageCenterViewModel

class HomeClickOrErrorHandler(
    private val target: Any, // 使用 Any 代替 NewHomeFragment
    private val kind: Int    // 用來區分是哪個監聽器 (0=A, 1=B)
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                SelectContentLogger.logSelectContent("首頁", "點擊一分鐘綁載具")
                (target as NewHomeFragment).apply {
                    dismissOverlays()
                    openMessageCenter()
                }
            }
            else -> {
                val exception = p1 as Exception
                exception.message
                (target as MessageCenterViewModel).mutableChannelErrors.tryEmit(exception)
            }
        }
    }
}
