/*
 * Sets a view's bottom margin to a fixed offset plus the current navigation-bar inset each time
 * window insets are applied, and returns the insets unconsumed so other listeners still see them.
 */
package app.barcodedialog

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class BottomInsetListener(val bottomOffset: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        val layoutParams = view.getLayoutParams()
        val params = layoutParams as? ViewGroup.MarginLayoutParams
        // A view without margin layout params is left unchanged.
        if (params == null) {
            return insets
        }
        // For example, an offset of 16 and a bar inset of 48 give 64, and a later pass with the
        // same inset still gives 64.
        params.bottomMargin = bottomOffset + bottomInset
        view.setLayoutParams(params)
        return insets
    }

}
