package app.barcodedialog

import android.view.View
import android.view.ViewGroup
import l3.t_2
import l3.u0_2

class BottomInsetListener(val bottomOffset: Int) : t_2 {
    override fun c(view: View, insets: u0_2): u0_2 {
        val bottomInset = insets.a.g(2).d
        val layoutParams = view.getLayoutParams()
        val params = layoutParams as? ViewGroup.MarginLayoutParams
        // Views without margin params are left unchanged; the insets are passed on untouched
        // either way.
        if (params == null) {
            return insets
        }
        // Recomputed from the fixed offset each time, so repeated inset dispatches never stack.
        params.bottomMargin = bottomOffset + bottomInset
        view.setLayoutParams(params)
        return insets
    }

}
