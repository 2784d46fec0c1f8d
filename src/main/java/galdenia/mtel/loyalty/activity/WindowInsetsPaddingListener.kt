/*
 * Pads the top of the view by the status-bar inset and sets its other padding to zero, then
 * returns the insets unchanged.
 */
package galdenia.mtel.loyalty.activity

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class WindowInsetsPaddingListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View, insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        // Any left, right or bottom padding set elsewhere is replaced with zero each time insets
        // arrive, so the top tracks status-bar changes.
        view.setPadding(0, statusBarInsets.top, 0, 0)
        return insets
    }
}
