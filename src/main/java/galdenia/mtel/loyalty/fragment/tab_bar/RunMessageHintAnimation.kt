/*
 * Runs a timed hint sequence that cross-fades a TransitionDrawable and the hint text colour in
 * step, then hands off to the fragment's end handler.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.graphics.drawable.TransitionDrawable
import app.databinding.MessageBadgeBinding
import kotlinx.coroutines.delay

// Blinks the message hint three times, then finishes the hint animation.
internal suspend fun NewHomeFragment.runMessageHintAnimation(
    drawable: TransitionDrawable,
    binding: MessageBadgeBinding,
    fromColor: Int,
    toColor: Int,
) {
    // This takes about 1 s plus three 2 s cycles, roughly 7 s in all, and cancellation during any
    // delay skips onHintAnimationEnd.
    delay(1000L)
    repeat(3) {
        // Each 500 ms fade sits inside a 1000 ms wait, so it finishes before the reverse starts.
        drawable.startTransition(500)
        animateHintColor(binding.tvMessageHint, fromColor, toColor)
        delay(1000L)
        drawable.reverseTransition(500)
        animateHintColor(binding.tvMessageHint, toColor, fromColor)
        delay(1000L)
    }
    onHintAnimationEnd()
}
