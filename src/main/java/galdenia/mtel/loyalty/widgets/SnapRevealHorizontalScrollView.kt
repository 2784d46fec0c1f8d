package galdenia.mtel.loyalty.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.widget.HorizontalScrollView
import android.widget.OverScroller

/**
 * Horizontal scroller of an explore card that hides a reveal target past its right edge. On
 * release it settles either back to 0 or, once the reveal threshold is passed (or a fast fling
 * towards it), to the snap position, and then reports the reveal as confirmed.
 */
class SnapRevealHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    val scroller = OverScroller(context)
    var isSettling = false
    var velocityTracker: VelocityTracker? = null
    var snapProvider: (() -> Int)? = null
    var revealThresholdProvider: (() -> Int)? = null
    var scrollXChangedListener: ((Int) -> Unit)? = null
    var revealConfirmedListener: (() -> Unit)? = null

    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity

    fun setSnapScrollXProvider(provider: () -> Int) {
        snapProvider = provider
    }

    fun setRevealThresholdScrollXProvider(provider: () -> Int) {
        revealThresholdProvider = provider
    }

    fun setOnScrollXChanged(listener: (Int) -> Unit) {
        scrollXChangedListener = listener
    }

    fun setOnRevealConfirmed(listener: () -> Unit) {
        revealConfirmedListener = listener
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            scroller.abortAnimation()
            isSettling = false
        }
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(ev)
        val handled = super.onTouchEvent(ev)
        if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
            tracker.computeCurrentVelocity(1000)
            val velocityX = tracker.xVelocity
            tracker.recycle()
            velocityTracker = null
            settle(velocityX)
        }
        return handled
    }

    // Releases settle on one of the two positions instead of flinging freely.
    override fun fling(velocityX: Int) {}

    private fun settle(velocityX: Float) {
        val threshold = revealThresholdProvider?.invoke() ?: return
        // A finger moving left scrolls right, towards the reveal target.
        val confirmed = scrollX >= threshold || (velocityX < -minFlingVelocity && scrollX > 0)
        val target = if (confirmed) snapProvider?.invoke() ?: scrollX else 0
        isSettling = true
        scroller.startScroll(scrollX, 0, target - scrollX, 0, 250)
        postInvalidateOnAnimation()
        if (confirmed) revealConfirmedListener?.invoke()
    }

    override fun computeScroll() {
        if (isSettling) {
            if (scroller.computeScrollOffset()) {
                scrollTo(scroller.currX, 0)
                postInvalidateOnAnimation()
                return
            }
            isSettling = false
        }
        super.computeScroll()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollXChangedListener?.invoke(l)
    }
}
