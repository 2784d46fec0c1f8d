/*
 * Pads the view with the top of inset type mask 1 and the bottom of mask 7, sets zero padding on
 * the left and right, and returns the insets as received.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class InsetsPaddingListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        v.setPadding(0, insets.getInsets(1).top, 0, insets.getInsets(7).bottom)
        return insets
    }
}
