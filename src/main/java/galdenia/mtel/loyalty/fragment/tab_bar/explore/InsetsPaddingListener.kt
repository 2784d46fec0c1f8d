package galdenia.mtel.loyalty.fragment.tab_bar.explore

import android.view.View
import l3.t_2
import l3.u0_2

class InsetsPaddingListener : t_2 {
    override fun c(v: View, insets: u0_2): u0_2 {
        val impl = insets.a
        // Horizontal padding is always zero; top and bottom come from the insets.
        v.setPadding(0, impl.g(1).b, 0, impl.g(7).d)
        return insets
    }
}
