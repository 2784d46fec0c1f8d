package galdenia.mtel.loyalty.fragment.tab_bar.explore

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import l3.InsetsListener
import l3.StoreRequestContext

class BottomMarginInsetsListener(
    private val baseBottom: Int
) : InsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: StoreRequestContext
    ): StoreRequestContext {
        // Reads the bottom edge of the insets for mask 7, taken as is.
        val systemBottom = insets.impl
            .getInsets(7)
            .bottom
        v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Rebuilt from baseBottom on every pass, so repeated insets never pile up: base 16
            // with inset 48 gives 64.
            bottomMargin = baseBottom + systemBottom
        }
        // Passes the same insets on unchanged.
        return insets
    }
}
