/*
 * Attaching to the window, detaching from it and visibility changes all lead to the animator being
 * started or cancelled. updatePulse runs it only while the view is both attached and shown;
 * otherwise it cancels it and puts the scale back to 1. The animator scales both axes between 1
 * and 1.3.
 */
package galdenia.mtel.loyalty.widgets

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View

/** Notification dot that pulses (grows and shrinks) while it is shown. */
class PulsingBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The animator is built once per view, so every call to updatePulse works on this same
     * animator.
     */
    private val pulse: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
        this,
        PropertyValuesHolder.ofFloat(SCALE_X, 1f, 1.3f),
        PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 1.3f)
    ).apply {
        duration = 600L
        repeatCount = ValueAnimator.INFINITE
        // REVERSE with INFINITE repeat makes each 600 ms run go from 1 to 1.3 and the next one
        // back, so one grow-and-shrink takes 1.2 s.
        repeatMode = ValueAnimator.REVERSE
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updatePulse()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updatePulse()
    }

    override fun onDetachedFromWindow() {
        pulse.cancel()
        // Detaching always stops the pulse; attaching again restarts it through
        // onAttachedToWindow.
        super.onDetachedFromWindow()
    }

    private fun updatePulse() {
        if (isAttachedToWindow && isShown) {
            // The isStarted check stops repeated visibility callbacks from restarting the cycle
            // partway through.
            if (!pulse.isStarted) pulse.start()
        } else {
            pulse.cancel()
            // cancel leaves the scale where the animation stopped, for example at 1.15, so it is
            // put back to 1 here.
            scaleX = 1f
            scaleY = 1f
        }
    }
}
