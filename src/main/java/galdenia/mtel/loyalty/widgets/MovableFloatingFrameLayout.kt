/*
 * A FrameLayout that can be dragged within its parent, treats a near-stationary touch as a click,
 * and loops two scale animations, each 5.3 seconds long. One scales lightView from 0 up to 1 and
 * back; the other scales this layout from 1 to 1.33 and back. Both use the same keyframe timing
 * and start together, so they peak at the same moment. showEffects and hideEffects start and
 * cancel both along with the visibility change, and detaching cancels them.
 */
package galdenia.mtel.loyalty.widgets

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import galdenia.mtel.loyalty.R
import kotlin.math.abs

class MovableFloatingFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnTouchListener {

    var lightView: ImageView
    private var lightAnimator: ObjectAnimator
    private var pulseAnimator: ObjectAnimator

    /**
     * The raw finger position at ACTION_DOWN, used both for the drag offset and for the tap test
     * on ACTION_UP.
     */
    private var downRawX = 0f
    private var downRawY = 0f
    private var offsetX = 0f
    private var offsetY = 0f

    /**
     * Starts true, so dragging stays off until setNotMovable(false) is called; taps still click in
     * either state.
     */
    private var notMovable: Boolean = true

    init {

        lightView = ImageView(context).apply {
            setImageResource(R.drawable.iv_light_circle)
            setPadding(5, 5, 5, 5)
            alpha = 0f
        }

        // These are the keyframe fractions for 3000 ms and 4500 ms of the 5300 ms cycle, about
        // 0.566 and 0.849.
        val flashStart = 3000f / 5300f
        val flashEnd = 4500f / 5300f

        // lightView grows linearly from 0 to full size over the first 3000 ms, shrinks back to 0
        // by 4500 ms and stays at 0 until the cycle restarts.
        val rotation = PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(flashStart, 1f),
            Keyframe.ofFloat(flashEnd, 0f),
            Keyframe.ofFloat(1f, 0f)
        )

        val popRotation: PropertyValuesHolder = PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(flashStart, 1f),
            Keyframe.ofFloat(flashEnd, 0f),
            Keyframe.ofFloat(1f, 0f)
        )

        lightAnimator =
            ObjectAnimator.ofPropertyValuesHolder(lightView, rotation, popRotation).apply {
                duration = 5300
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                interpolator = LinearInterpolator()
            }

        // The same timing applied to this layout: it swells to 1.33 at 3000 ms, returns to 1 at
        // 4500 ms and holds there for the rest of the cycle.
        val jump = PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(flashStart, 1.33f),
            Keyframe.ofFloat(flashEnd, 1f),
            Keyframe.ofFloat(1f, 1f)
        )

        val snapBack = PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(flashStart, 1.33f),
            Keyframe.ofFloat(flashEnd, 1f),
            Keyframe.ofFloat(1f, 1f)
        )

        pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(this, snapBack, jump).apply {
            duration = 5300
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
        }

        setOnTouchListener(this)
    }

    fun hideEffects() {
        visibility = GONE
        lightAnimator?.cancel()
        pulseAnimator?.cancel()
    }

    fun showEffects() {
        // Both animators are started together, with the same duration and linear timing, which
        // keeps them aligned.
        visibility = VISIBLE
        lightAnimator?.start()
        pulseAnimator?.start()
    }

    fun getImageView(): ImageView {
        // Removes any earlier content, including a previously returned ImageView, so callers keep
        // the returned view instead of calling this again.
        removeAllViews()
        val img: ImageView = ImageView(context)
        addView(img)
        return img
    }

    override fun onDetachedFromWindow() {
        // The animators repeat indefinitely, so they are cancelled when the layout leaves the
        // window.
        pulseAnimator?.cancel()
        lightAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                offsetX = v.x - downRawX
                // The offset between the view's position and the finger keeps the view at its grab
                // point. A view at x 100 touched at raw x 150 gives −50, so a finger at 200 places
                // the view at 150.
                offsetY = v.y - downRawY
            }

            MotionEvent.ACTION_MOVE -> {
                if (!notMovable) {
                    val parent = v.parent as View

                    // constrain horizontally
                    val newX = (event.rawX + offsetX)
                        .coerceIn(0f, (parent.width - v.width).toFloat())

                    // constrain vertically
                    val newY = (event.rawY + offsetY)
                        .coerceIn(0f, (parent.height - v.height).toFloat())

                    // The position is clamped to keep the view inside its parent, and a
                    // zero-duration animate moves it at once.
                    v.animate()
                        .x(newX)
                        .y(newY)
                        .setDuration(0)
                        .start()
                    return true
                }
                return false
            }

            MotionEvent.ACTION_UP -> {
                // A lift within 10 px of the touch point on both axes counts as a tap and calls
                // performClick; a larger movement is consumed without a click.
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                val threshold = 10

                // If it was a tap (finger lifted nearly where it touched), perform click
                if (abs(dx) < threshold && abs(dy) < threshold) {
                    return performClick()
                }
                return true
            }

            else -> return onTouchEvent(event)
        }
        // ACTION_DOWN ends here; returning true keeps the rest of the gesture coming to this
        // listener.
        return true
    }

    fun setNotMovable(notMovable: Boolean) {
        this.notMovable = notMovable
    }
}
