/*
 * Runs one of two deferred actions chosen by a kind fixed in the private constructor: fading a
 * bubble hint in and out, or throwing a stored violation. Each public constructor sets the kind
 * that its payload's cast expects.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.animation.ObjectAnimator
import androidx.fragment.app.strictmode.Violation
import app.databinding.BubbleHintBinding

class AlphaFadeRunnable private constructor(private val kind: Int, private val payload: Any?) : Runnable {
    // kind 0: BubbleHintBinding -> ObjectAnimator 淡入淡出, 2s
    // kind 1: Violation -> throw
    constructor(binding: BubbleHintBinding?) : this(0, binding)
    constructor(message: String?, violation: Violation?) : this(1, violation)

    override fun run() {
        when (kind) {
            0 -> {
                val bind = payload as BubbleHintBinding
                // Keyframes 0, 1, 0 on alpha fade the view in and back out within one 2000 ms run,
                // so it ends invisible.
                val anim = ObjectAnimator.ofFloat(bind.hintView, "alpha", 0f, 1f, 0f)
                anim.duration = 2000
                anim.start()
            }
            else -> {
                throw payload as Violation
            }
        }
    }
}
