package galdenia.mtel.loyalty.activity

import android.view.View
import l3.t_2
import l3.u0_2

class WindowInsetsPaddingListener : t_2 {
    override fun c(
        view: View, insets: u0_2
    ): u0_2 {
        val statusBarInsets = insets.a.g(1)
        // Sets only the top padding from the inset. The other three sides become zero, and the
        // insets are passed on unchanged.
        view.setPadding(0, statusBarInsets.b, 0, 0)
        return insets
    }
}
