/*
 * Fits its drawable to the available height, lets a pinch enlarge it beyond that fit, and on
 * finger lift starts a 200 ms animation between the current and fitted matrix values. onMeasure
 * derives the width from the drawable's aspect ratio. onLayout calls fitImage, which builds the
 * fitted matrix and saves its values, and the scale listener post-scales that same matrix during a
 * pinch. The first pinch adds a ClipOverlayView to the activity's decor view and makes this view
 * transparent; removeOverlay undoes both. When a fill colour is configured, onDraw paints a
 * rounded square behind the drawable whose on-screen corner radius stays the same at any zoom.
 */
package galdenia.mtel.loyalty.widgets

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.getActivity
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import kotlin.math.max
import app.popup.ClipOverlayView
import app.popup.ZoomAnimationCallback
import app.popup.ZoomAnimationUpdater

class LongKvZoomableImageView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Kept so that onDetachedFromWindow can cancel a running reset animation.
     */
    private var animator: ValueAnimator? = null
    private var pointerCount: Int = 0
    private val scaleDetector: ScaleGestureDetector
    /**
     * Holds the values of the fitted matrix, saved by fitImage; each reset animation ends at them.
     */
    private val matrixValues = FloatArray(9)
    private val tempValues = FloatArray(9)
    /**
     * Set once fitImage has run for the current size and drawable. onSizeChanged and both image
     * setters clear it, so the next layout or setter refits.
     */
    private var fitted = false
    private val matrix = Matrix()
    internal var overlayView: ClipOverlayView? = null
    internal val location = IntArray(2)
    internal var cornerRadius = 0f
    private var paddingLeft = 0f
    private var paddingRight = 0f
    private var paddingTop = 0f
    private var paddingBottom = 0f
    /**
     * Created only when the colour attribute is present. While it is null, onDraw falls back to
     * ImageView's own drawing.
     */
    internal var paint: Paint? = null
    /**
     * The fitted scale factor; a pinch never takes the scale below it.
     */
    private var minScale = 1f

    init {
        scaleDetector = ScaleGestureDetector(context, ScaleListener())
        scaleType = ScaleType.MATRIX

        val t: TypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.LongKvZoomableImageView, 0, 0)
        try {
            cornerRadius = t.getDimension(1, 0f)
            val pad = t.getDimension(2, 0f)
            // Each side falls back to the shared value read just above when its own attribute is
            // absent.
            paddingLeft = t.getDimension(5, pad)
            paddingRight =
                t.getDimension(4, pad)
            paddingTop = t.getDimension(6, pad)
            paddingBottom =
                t.getDimension(3, pad)
            if (t.hasValue(0)) {
                val color = t.getColor(0, 0)
                paint = Paint().apply {
                    setColor(color)
                    setStyle(Paint.Style.FILL)
                    setAntiAlias(true)
                }
            }
        } finally {
            t.recycle()
        }
    }

    fun fitImage() {
        val drawable: Drawable? = drawable
        // With no drawable, or before the view has a size, there is nothing to fit. fitted stays
        // false, so the next layout tries again.
        if (fitted || drawable == null) return

        val width = width
        val height = height
        if (width <= 0 || height <= 0) return

        val intrinsicWidth = drawable.intrinsicWidth
        val intrinsicHeight = drawable.intrinsicHeight
        val availableWidth = width - paddingLeft - paddingRight
        val availableHeight = height - paddingTop - paddingBottom

        // Marking fitted here stops repeated attempts until the size or the drawable changes.
        if (availableWidth <= 0f || availableHeight <= 0f) {
            fitted = true
            return
        }

        // The scale fits height only, so the width may overflow. For a 400×300 view with no
        // padding and a 1200×200 drawable, the scale is 1.5 and the image becomes 1800 wide. dx =
        // (400 − 1800) / 2 = −700 centres it, with equal overflow on both sides.
        val scaleFactor = availableHeight / intrinsicHeight.toFloat()
        minScale = scaleFactor
        if (cornerRadius > 0f && drawable is RoundedBitmapDrawable) {
            val spriteRadius = cornerRadius / scaleFactor
            if (spriteRadius != 0f) {
                if (spriteRadius > 0.05f) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
        }
        val scaledWidth = intrinsicWidth * scaleFactor
        val scaledHeight = intrinsicHeight * scaleFactor
        val dx = paddingLeft + (availableWidth - scaledWidth) / 2f
        val dy = paddingTop + (availableHeight - scaledHeight) / 2f
        matrix.reset()
        matrix.postScale(scaleFactor, scaleFactor)
        matrix.postTranslate(dx, dy)
        setImageMatrix(matrix)
        // These saved values become the end point of the reset animation started on finger up.
        matrix.getValues(matrixValues)

        fitted = true
    }

    /**
     * Takes the overlay off the decor view, forgets the animator and makes this view visible again
     * after onScaleBegin hid it.
     */
    fun removeOverlay() {
        val activity = context.getActivity()
        val root = activity?.window?.decorView as? ViewGroup

        overlayView?.let { root?.removeView(it) }
        overlayView = null
        animator = null
        alpha = 1f
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops any reset animation and removes the overlay, so the overlay does not remain on the
        // activity's decor view after this view leaves the window.
        animator?.cancel()
        removeOverlay()
    }

    override fun onDraw(canvas: Canvas) {
        val drawable: Drawable = drawable ?: run {
            super.onDraw(canvas)
            return
        }

        // Without a fill colour, ImageView draws as usual. The branch below replaces ImageView's
        // drawing entirely, because super.onDraw is not called there.
        val paint: Paint = this.paint ?: run {
            super.onDraw(canvas)
            return
        }

        val matrix: Matrix = imageMatrix
        val save = canvas.save()
        canvas.concat(matrix)
        try {
            val intrinsicWidth = drawable.intrinsicWidth
            val intrinsicHeight = drawable.intrinsicHeight
            // The backdrop is a square whose side is the drawable's longer dimension, centred on
            // it. A 1200×200 drawable gives side 1200 and the rect (0, −500, 1200, 700) in
            // drawable coordinates.
            val side = Math.max(intrinsicWidth, intrinsicHeight).toFloat()

            val left = -(side - intrinsicWidth) / 2f
            val top = -(side - intrinsicHeight) / 2f
            val right = left + side
            val bottom = top + side

            imageMatrix.getValues(tempValues)
            val currentScale = tempValues[Matrix.MSCALE_X]
            // Dividing by the current scale keeps the on-screen radius fixed. A 24 px radius at
            // scale 1.5 becomes 16 drawable units, which the canvas matrix scales back to 24 px.
            // The x scale stands for the whole scale because this class only applies uniform
            // scales and translations to the matrix.
            val spriteRadius = if (currentScale != 0f) {
                cornerRadius / currentScale
            } else 0f

            clipRect.set(left, top, right, bottom)
            clipPath.reset()
            clipPath.addRoundRect(
                clipRect, spriteRadius, spriteRadius, Path.Direction.CW
            )
            // The fill is drawn first; the same path then clips the drawable, so its corners are
            // rounded to match.
            canvas.drawPath(clipPath, paint)
            canvas.clipPath(clipPath)
            // The bounds are the intrinsic size because the canvas already carries the image
            // matrix.
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            drawable.draw(canvas)
        } finally {
            canvas.restoreToCount(save)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // This runs after super, so width and height are the new ones. When the size changed,
        // onSizeChanged has already cleared fitted, since it is called before onLayout during
        // layout.
        fitImage()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable: Drawable? = drawable
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // When only the height is exact, the width follows the drawable's aspect ratio at the
        // fitted scale, plus horizontal padding, rounded by adding 0.5. A 300 px height with no
        // padding and a 1200×200 drawable gives 1800. Every other case uses the default
        // measurement.
        if (drawable != null && heightMode == MeasureSpec.EXACTLY && widthMode != MeasureSpec.EXACTLY) {
            val intrinsicWidth = drawable.intrinsicWidth
            val intrinsicHeight = drawable.intrinsicHeight
            val newHeight = (heightSize - paddingTop - paddingBottom).coerceAtLeast(0f)
            if (intrinsicHeight > 0 && newHeight > 0.0f) {
                val newWidth =
                    ((intrinsicWidth * (newHeight / intrinsicHeight.toFloat())) + paddingLeft + paddingRight + 0.5f).toInt()
                setMeasuredDimension(newWidth, heightSize)
                return
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitted = false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {

            MotionEvent.ACTION_DOWN -> {
                pointerCount = 1
            }

            // A second finger asks the parent to stop intercepting, so a scrolling container does
            // not take over the pinch.
            MotionEvent.ACTION_POINTER_DOWN -> {
                pointerCount++
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_POINTER_UP -> {
                pointerCount = max(0, pointerCount - 1)
            }

            // Every up or cancel, even after a plain tap, releases the parent and starts the 200
            // ms reset animation from the current values to the fitted ones. Both endpoints are
            // copies, so later writes to matrix or matrixValues do not move them.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                pointerCount = 0
                parent?.requestDisallowInterceptTouchEvent(false)

                val startValues = FloatArray(9)
                matrix.getValues(startValues)

                val startMatrix = startValues.copyOf(9)
                val endMatrix = matrixValues.copyOf(matrixValues.size)

                val resetAnimator = ValueAnimator
                    .ofFloat(0f, 1f)
                    .apply { this@LongKvZoomableImageView.animator = this }
                resetAnimator.duration = 200
                resetAnimator.addUpdateListener(
                    ZoomAnimationUpdater(
                        startMatrix,
                        endMatrix,
                        this
                    )
                )
                resetAnimator.addListener(ZoomAnimationCallback(this))
                resetAnimator.start()
            }
        }

        // The detector receives every event, including the ones handled above, so it can follow
        // the pointers across the whole gesture.
        scaleDetector.onTouchEvent(event)
        return true   // consumes every touch
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        fitted = false
        // If a layout is pending, onLayout does the fitting instead, because fitting now would use
        // a stale size.
        if (!this.isLayoutRequested) {
            fitImage()
        }
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        fitted = false
        if (!this.isLayoutRequested) {
            fitImage()
        }
    }

    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val values = FloatArray(9)
            val matrix: Matrix = this@LongKvZoomableImageView.matrix
            matrix.getValues(values)
            val scale = values[Matrix.MSCALE_X]
            // The requested absolute scale is clamped to minScale and then turned back into a
            // relative factor for postScale. At scale 1.5 with minScale 1.5, a factor of 0.8 asks
            // for 1.2, is clamped to 1.5 and yields 1.0, so the image stops shrinking. There is no
            // upper clamp.
            var newScale = scale * detector.scaleFactor
            val minScale = minScale
            if (newScale < minScale) {
                newScale = minScale
            }
            newScale /= scale
            // Scaling about the gesture focus keeps the point between the fingers fixed on screen.
            matrix.postScale(
                newScale,
                newScale,
                detector.focusX,
                detector.focusY
            )
            imageMatrix = matrix
            // The overlay, when present, is invalidated after each matrix change.
            overlayView?.invalidate()
            return true
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            // The overlay is created once per zoom session. It is added over the whole decor view,
            // this view's window position is written into location, and this view turns
            // transparent. Without an activity decor view nothing is added, and the view stays
            // visible.
            if (overlayView == null) {
                val activity = context.getActivity()
                val root = activity?.window?.decorView as? ViewGroup
                if (root != null) {
                    this@LongKvZoomableImageView.getLocationInWindow(location)
                    val overlay = ClipOverlayView(this@LongKvZoomableImageView, context).also {
                        it.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                    root.addView(overlay)
                    overlayView = overlay
                    alpha = 0f
                }
            }
            return true
        }
    }

    /**
     * Reused on every draw, so no rect or path is allocated per frame.
     */
    private val clipRect = RectF()
    private val clipPath = Path()
}
