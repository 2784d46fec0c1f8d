package galdenia.mtel.loyalty.widgets

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.popup.MatrixAnimatorUpdateListener
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import galdenia.mtel.loyalty.R
import kotlin.math.max

/**
 * ImageView with pinch zoom, an animated return to the fitted position after the gesture,
 * rounded corners and an optional fill drawn behind the image.
 */

class ZoomableImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    // Core properties
    internal val drawMatrix = Matrix()
    private val scaleDetector = ScaleGestureDetector(context, ScaleListener())
    /**
     * Zoom-out floor. It is set to the fit scale, so pinching never shrinks the image below its
     * fitted size.
     */
    private var minScale: Float = 1.0f
    private var initialized = false

    // Matrix management for corner radius
    private val baseValues = FloatArray(9) // To store the natural fit
    private val scratchValues = FloatArray(9) // To store the current image matrix values
    private val imageBounds = RectF()
    private var cornerRadius: Float = 0f
    private var insetLeft: Float = 0f
    private var insetTop: Float = 0f
    private var insetRight: Float = 0f
    private var insetBottom: Float = 0f
    private var clipPath = Path()
    private var borderPaint: Paint? = null

    init {
        // MATRIX scale type gives full control over zoom.
        scaleType = ImageView.ScaleType.MATRIX
        val typedArray = context.theme.obtainStyledAttributes( attrs,
            R.styleable.ZoomableImageView,
            0,0)
        try {
            // Attribute indices within R.styleable.ZoomableImageView
            cornerRadius = typedArray.getDimension( 1,0f)
            // The padding value is the default for each of the four insets, so one attribute sets
            // them all and the side-specific ones override it.
            val allPadding = typedArray.getDimension( 2  ,0f)
                insetLeft = typedArray.getDimension( 5  , allPadding)
                insetRight = typedArray.getDimension( 4 , allPadding)
                insetTop = typedArray.getDimension( 6 , allPadding)
                insetBottom = typedArray.getDimension( 3 , allPadding)
            // The fill paint exists only when attribute 0 is set. Without it, onDraw falls back to
            // the stock ImageView drawing.
            if (typedArray.hasValue(0)) {
                val borderColor = typedArray.getColor(0, Color.TRANSPARENT)
                borderPaint = Paint().apply {
                    color = borderColor
                    style = Paint.Style.FILL // We will draw a rounded rect, not just a stroke
                    isAntiAlias = true
                }
            }
        } finally {
            typedArray.recycle()
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // Forces the fit to be recomputed for the new drawable, now if already laid out, else on
        // the next size change.
        initialized = false
        if (width > 0 && height > 0) onSizeChanged(width, height, width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (!initialized && drawable != null && w > 0 && h > 0) {
            drawable?.let { drawable ->
                val drawableWidth = drawable.intrinsicWidth.toFloat()
                val drawableHeight = drawable.intrinsicHeight.toFloat()
                val viewWidth = w - insetLeft - insetRight
                val viewHeight = h - insetTop - insetBottom
                // The insets leave no room, so the matrix is left as it was.
                if(viewWidth <= 0 || viewHeight <= 0) return@let
                // Fits the drawable's longer side into the view's shorter side, so it fits both
                // ways. Example: a 300x200 space and a 400x100 drawable give 0.5, a 200x50 image
                // offset by 50 and 75 plus the insets.
                val fitScale = viewWidth.coerceAtMost(viewHeight) * 1.0f / drawableWidth.coerceAtLeast(drawableHeight)
                minScale = fitScale
                if (cornerRadius > 0 && drawable is RoundedBitmapDrawable) {
                    // Corner radius is applied in drawable coordinates, so account for the fit scale
                    drawable.setCornerRadius(cornerRadius / (fitScale))
                }
                val redundantXSpace = viewWidth - (drawableWidth * fitScale)
                val redundantYSpace = viewHeight - (drawableHeight * fitScale)
                val centerX = redundantXSpace / 2 + insetLeft
                val centerY = redundantYSpace / 2 + insetTop
                drawMatrix.reset()
                drawMatrix.postScale(fitScale, fitScale)
                drawMatrix.postTranslate(centerX, centerY)
                imageMatrix = drawMatrix
                // Kept as the target of the animated return after each gesture.
                drawMatrix.getValues(baseValues)
            }
            initialized = true
        }
    }
    override fun onDraw(canvas: Canvas) {
        val bounds = imageBounds
        val values = scratchValues
        val path = clipPath
        val currentDrawable = drawable
        val paint = borderPaint

        // With a fill colour, the drawable is drawn here behind a rounded clip rather than by the
        // superclass.
        if (currentDrawable != null && paint != null) {
            // We get the current transformation matrix of the view.
            val matrix = imageMatrix
            val count = canvas.save()
            canvas.concat(matrix)

            try {
                val w = currentDrawable.intrinsicWidth
                val h = currentDrawable.intrinsicHeight
                // Square bounds centered on the drawable
                val maxWH = max(w, h).toFloat()
                // A square of the longer side centred on the drawable: a 400x100 drawable gives
                // bounds 0, -150, 400, 250.
                val l = -(maxWH - w) / 2
                val t = -(maxWH - h) / 2
                val r = l + maxWH
                val b = t + maxWH
                val imageMatrix = imageMatrix
                imageMatrix.getValues(values)
                // The radius in drawable coordinates (values[0] is the X scale)
                val radiusInDp = if (values[0] != 0f) cornerRadius / values[0] else 0f

                bounds.set(l, t, r, b)
                path.reset()
                path.addRoundRect(bounds, radiusInDp, radiusInDp, Path.Direction.CW)

                // The fill is drawn before clipping so it lies under the image.
                canvas.drawPath(path, paint)
                canvas.clipPath(path)

                // Draw the image itself, clipped by the path.
                currentDrawable.setBounds(0, 0, w, h)
                currentDrawable.draw(canvas)
            }finally {
                // Restores the concat and the clip even if drawing throws.
                canvas.restoreToCount(count)
            }
        } else {
            super.onDraw(canvas)
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // On release or cancel, the matrix animates from its current values back to the fitted
        // ones over 200 ms.
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            val currentValues = FloatArray(9)
            drawMatrix.getValues(currentValues)
            val start = currentValues.copyOf(9)
            val end = baseValues.copyOf()

            val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 200 //animation duration, in millis
                addUpdateListener(
                    MatrixAnimatorUpdateListener(start,end,this@ZoomableImageView))
            }
            animator.start()
        }
        // Consumes every event so the detector sees the whole gesture.
        return true
    }
    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val currentValues = FloatArray(9)
            drawMatrix.getValues(currentValues)
            val previousScale = currentValues[Matrix.MSCALE_X]
            // The new absolute scale we want to apply
            var newScale = previousScale * detector.scaleFactor
            // Clamps at minScale, then turns the target back into a step from the current scale.
            // At scale 0.5 with floor 0.5, a detector factor of 0.8 gives a step of 1, so the
            // image holds its size.
            newScale = max(newScale, minScale)
            val scaleFactor = newScale / previousScale
            // Scaling about the focus point keeps the spot between the fingers fixed.
            drawMatrix.postScale(scaleFactor,scaleFactor,detector.focusX,detector.focusY)
            imageMatrix = drawMatrix
            return true
        }

    }
    companion object{
        const val DEFAULT_INDEX = 0
    }
}
