/*
 * Scratch progress lives in an off-screen cover bitmap the size of the view, with the front
 * picture drawn onto it. onDraw paints the cover over the image until revealed is set. Finger
 * moves erase a smoothed path from that bitmap with a clearing stroke. Each time the finger lifts,
 * the bitmap is sampled to find the share that has been cleared. Setting a new front or a size
 * change rebuilds the cover and resets revealed, so the card can be scratched again.
 */
package galdenia.mtel.loyalty.widgets.scratch.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

/**
 * Scratch card: the image under a cover picture that the finger scratches away. Once about half of
 * the cover is gone the rest is cleared and the reveal listener is told.
 */
class ScratchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Both methods have empty default bodies, so a listener overrides only the ones it needs.
     */
    interface RevealListener {
        fun onRevealed(view: ScratchImageView) {}
        fun onRevealPercentChanged(view: ScratchImageView, percent: Float) {}
    }

    private var revealListener: RevealListener? = null
    private var front: Bitmap? = null
    private var cover: Bitmap? = null
    private var coverCanvas: Canvas? = null
    private val scratchPath = Path()
    private val erasePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        // The stroke is 30 dp wide, which is 90 px at density 3.
        strokeWidth = 30f * resources.displayMetrics.density
        // CLEAR makes the pixels it touches fully transparent, and those are the pixels
        // checkRevealed counts.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private var lastX = 0f
    private var lastY = 0f
    private var revealed = false

    fun setRevealListener(listener: RevealListener) {
        revealListener = listener
    }

    fun setFrontBackground(bitmap: Bitmap) {
        front = bitmap
        resetCover()
    }

    fun setFrontBackground(@DrawableRes resId: Int) {
        front = BitmapFactory.decodeResource(resources, resId)
        resetCover()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        resetCover()
    }

    private fun resetCover() {
        revealed = false
        // The size is 0 before layout; onSizeChanged calls this method again once the view has
        // been measured.
        if (width <= 0 || height <= 0) return
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The front is stretched over the whole view; with no front set, the cover stays fully
        // transparent.
        front?.let { canvas.drawBitmap(it, null, Rect(0, 0, width, height), null) }
        cover = bitmap
        coverCanvas = canvas
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!revealed) cover?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // After the reveal, or before a cover exists, touches get the normal image view handling.
        if (revealed || cover == null) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scratchPath.reset()
                scratchPath.moveTo(event.x, event.y)
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // The path curves to the midpoint of the last and current points, using the last
                // point as the control point, which smooths the stroke.
                scratchPath.quadTo(lastX, lastY, (event.x + lastX) / 2, (event.y + lastY) / 2)
                lastX = event.x
                lastY = event.y
                // The whole path since ACTION_DOWN is drawn again on each move; clearing pixels a
                // second time changes nothing.
                coverCanvas?.drawPath(scratchPath, erasePaint)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                coverCanvas?.drawPath(scratchPath, erasePaint)
                scratchPath.reset()
                checkRevealed()
            }
        }
        // This keeps a scrolling parent from taking over the gesture while the user scratches.
        parent?.requestDisallowInterceptTouchEvent(true)
        invalidate()
        return true
    }

    // Samples the cover on a grid: a cleared (transparent) sample counts as scratched.
    private fun checkRevealed() {
        val bitmap = cover ?: return
        // The grid has about 20 samples along the shorter side. A 600 by 400 cover gives a step of
        // 20, so 30 by 20 makes 600 samples; the floor of 1 keeps the loop going forward on tiny
        // covers.
        val step = maxOf(1, minOf(bitmap.width, bitmap.height) / 20)
        var total = 0
        var cleared = 0
        var y = 0
        while (y < bitmap.height) {
            var x = 0
            while (x < bitmap.width) {
                total++
                if (bitmap.getPixel(x, y) ushr 24 == 0) cleared++
                x += step
            }
            y += step
        }
        // For example, 300 of 600 samples cleared gives 0.5, which reaches the threshold.
        val percent = if (total == 0) 0f else cleared.toFloat() / total
        revealListener?.onRevealPercentChanged(this, percent)
        if (percent >= 0.5f) {
            // Once revealed is set, onDraw no longer draws the cover, so the whole image shows.
            revealed = true
            invalidate()
            revealListener?.onRevealed(this)
        }
    }
}
