/*
 * Draws a centred row of dots for a RecyclerView. attachToRecyclerView stores the list and its
 * snap helper and adds a scroll listener. Each scroll or adapter change calls refresh, which reads
 * the item count and the snapped position again, then measures and draws anew. This class does not
 * register adapterDataObserver itself. onMeasure and onDraw share one width formula.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_detail

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * The card list's page dots: one dot per card, the snapped card's dot highlighted. Follows the list
 * once attached, and its item count through [adapterDataObserver].
 */
class CardPageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var recyclerView: RecyclerView? = null
    private var snapHelper: SnapHelper? = null
    /**
     * Only refresh updates count and current. Until attach, count stays 0 and no dots are drawn.
     */
    private var count = 0
    private var current = 0

    private val density = resources.displayMetrics.density
    private val radius = 3f * density
    private val spacing = 8f * density
    private val normalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFCCCCCC") }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFFF8A00") }

    /** Keeps the dot count in step with the adapter the card list shows. */
    val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = refresh()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = refresh()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = refresh()
    }

    fun attachToRecyclerView(recyclerView: RecyclerView, snapHelper: SnapHelper) {
        this.recyclerView = recyclerView
        this.snapHelper = snapHelper
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = refresh()
        })
        refresh()
    }

    private fun refresh() {
        // Before attach this returns at once, so observer calls that arrive early change nothing.
        val list = recyclerView ?: return
        count = list.adapter?.itemCount ?: 0
        val layoutManager = list.layoutManager
        val snapView = layoutManager?.let { snapHelper?.findSnapView(it) }
        // When no view is snapped, current keeps its previous value.
        if (snapView != null) {
            current = layoutManager.getPosition(snapView)
        }
        // For example, if count drops from 5 to 3 while current is 4, current resets to 0.
        if (current >= count) current = 0
        // With one card or none the dots are hidden, but INVISIBLE keeps their measured space.
        visibility = if (count > 1) VISIBLE else INVISIBLE
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // At density 2, radius is 6 px and spacing 16 px, so 3 dots need 3 * 12 + 2 * 16 = 68 px
        // plus padding.
        val width = (count * 2 * radius + (count - 1).coerceAtLeast(0) * spacing).toInt() + paddingLeft + paddingRight
        val height = (2 * radius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val total = count * 2 * radius + (count - 1).coerceAtLeast(0) * spacing
        var x = (width - total) / 2 + radius
        val y = height / 2f
        for (i in 0 until count) {
            canvas.drawCircle(x, y, radius, if (i == current) selectedPaint else normalPaint)
            x += 2 * radius + spacing
        }
    }
}
