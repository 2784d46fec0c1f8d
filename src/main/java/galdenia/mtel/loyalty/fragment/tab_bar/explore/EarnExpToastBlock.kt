/*
 * Chooses toasts from earned exp and the limit message. Positive exp with no message shows only
 * the count toast. Zero exp with a message shows only the message. Positive exp with a message
 * shows both.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore

import android.content.Context
import kotlinx.coroutines.delay

internal class EarnExpToastBlock(
    private val earnExp: Int,
    private val reachLimitMessage: String,
    private val context: Context,
    private val earnExpInfo: String
) {
    suspend operator fun invoke() {
        if (earnExp > 0 && reachLimitMessage.isEmpty()) {
            showCountToast(earnExp, context, earnExpInfo)
            return
        }
        if (earnExp <= 0 || reachLimitMessage.length <= 0) {
            // Only reached when earnExp is 0 or less. Negative exp, or zero exp with an empty
            // message, shows nothing.
            if (earnExp != 0 || reachLimitMessage.length <= 0) return
            showMessageToast(context, reachLimitMessage)
        } else {
            // Both toasts are shown, the limit message after the earned-exp toast
            showCountToast(earnExp, context, earnExpInfo)
            // The pause keeps the message toast from appearing on top of the count toast.
            delay(3500L)
            showMessageToast(context, reachLimitMessage)
        }
    }
}
