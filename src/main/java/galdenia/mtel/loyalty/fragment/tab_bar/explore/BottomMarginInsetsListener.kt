/*
 * Whenever window insets are applied, this listener sets the view's bottom margin to a fixed base
 * plus the bottom inset for type mask 7, then passes the insets on unchanged.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class BottomMarginInsetsListener(
    private val baseBottom: Int
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val systemBottom = insets
            .getInsets(7)
            .bottom
        v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The margin is recomputed from baseBottom each time, so repeated dispatches do not
            // stack: a base of 16 and an inset of 48 give 64 every time. The view's layout params
            // must be MarginLayoutParams.
            bottomMargin = baseBottom + systemBottom
        }
        return insets
    }
}
