package galdenia.mtel.loyalty.widgets

import android.content.Context
import android.util.AttributeSet
import com.baoyz.swipemenulistview.SwipeMenuLayout
import com.baoyz.swipemenulistview.SwipeMenuListView

/**
 * Swipe-menu list placed inside a RecyclerView row: it measures all its rows instead of scrolling,
 * and gives adapters the row whose menu may be open so they can close it.
 */
class MySwipeMenuListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SwipeMenuListView(context, attrs, defStyle) {

    /** The row last swiped, or null before any touch. */
    val swipeController: SwipeMenuLayout?
        get() = touchView

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
