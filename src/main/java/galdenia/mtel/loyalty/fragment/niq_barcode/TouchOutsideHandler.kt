/*
 * Handles one argument in one of two ways chosen by kind. Kind 0 treats it as a touch event on the
 * NIQ barcode page and, when a press lands outside the visible not-yet-explore child, closes that
 * child's open swipe row; any other kind tests whether a list target contains the argument.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment

/**
 * 觸控/過濾路由：
 *  - 0：[NIQBarcodeMainFragment]，點擊落於 [NIQNotYetExploreFragment] 內容之外時收合探索面板。
 *  - 其他：回傳 target 清單是否含有該值。
 */
class TouchOutsideHandler(val target: Any, val kind: Int) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val frag = target as NIQBarcodeMainFragment
                val event = p1 as MotionEvent
                // Only ACTION_DOWN is checked; move and up events pass through untouched.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    var found: Fragment? = null
                    // Only the first matching child fragment is used.
                    for (curr in frag.childFragmentManager.fragments) {
                        if (curr is NIQNotYetExploreFragment) {
                            found = curr
                            break
                        }
                    }
                    val view = found?.view
                    // Without such a child, its view, or visibility, the touch is ignored.
                    if (view != null && view.visibility == View.VISIBLE) {
                        val rect = Rect()
                        // The global visible rect and rawX/rawY are both screen coordinates, so
                        // they compare directly; a press at y 900 outside a rect spanning y 100 to
                        // 800 closes the row.
                        view.getGlobalVisibleRect(rect)
                        if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                            // Collapses the list's open swipe row.
                            (found as NIQNotYetExploreFragment).adapter.closeSwipeMenu(found.binding.rvGoodies)
                        }
                    }
                }
                return Unit
            }
            else -> {
                return (target as List<*>).contains(p1)
            }
        }
    }
}
