/*
 * Lets pull-to-refresh act only on mostly vertical gestures. Touching down disables it, and on
 * release or cancel it is enabled again only when vertical travel exceeds horizontal travel.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store

import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

internal class SwipeTouchListener(private val fragment: StoreFragment) : View.OnTouchListener {
    private var downX: Float = 0.0F
    private var downY: Float = 0.0F
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when(event?.action){
            MotionEvent.ACTION_DOWN -> {
                downX = event!!.x
                downY = event.y
                fragment.binding.swipeRefresh.isEnabled = false
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                val deltaX = abs(event!!.x - downX)
                val deltaY = abs(event.y - downY)
                fragment.binding.swipeRefresh.isEnabled = deltaY > deltaX
            }
        }
        // Returning false leaves the event unconsumed, so the view still handles it.
        return false
    }
}
