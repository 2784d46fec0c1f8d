package galdenia.mtel.loyalty.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A [ConstraintLayout] that lets the host observe every touch event delivered to it via a small
 * [onDispatchTouchListener] callback, then forwards them on to children untouched.
 */
class DispatchTouchConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var onDispatchTouchListener: ((MotionEvent) -> Unit)? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // An exception in the observer is printed and swallowed, so the event still reaches the
        // children. The callback returns Unit, so it can never consume an event.
        try {
            onDispatchTouchListener?.invoke(ev)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.dispatchTouchEvent(ev)
    }
}
