/*
 * Keeps a view above the navigation bar by setting its bottom margin to a fixed base plus the
 * current navigation-bar inset each time window insets are dispatched.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class BottomMarginInsetsListener(val baseBottomMargin: Int) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {

        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        // Views whose layout params carry no margins are left unchanged.
        val lp = v.layoutParams as? ViewGroup.MarginLayoutParams ?: return insets

        // The margin is recomputed from the fixed base each time, so repeated dispatches don't add
        // up; for example, a base of 16 and a bar of 48 gives 64.
        lp.bottomMargin = baseBottomMargin + systemInsets.bottom
        v.layoutParams = lp

        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
