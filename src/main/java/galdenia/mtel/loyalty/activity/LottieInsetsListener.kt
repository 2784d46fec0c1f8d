package galdenia.mtel.loyalty.activity

import android.view.View
import l3.t_2
import l3.u0_2

class LottieInsetsListener(
    private val activity: LottieAppIntroActivity, private val rootView: View
) : t_2 {
    override fun c(view: View, insets: u0_2): u0_2 {
        val bottomInsets = insets.a.g(2).d
        // Nothing is posted once activity.handled is set. The insets are always returned
        // unchanged.
        if (!activity.handled) {
            rootView.post(BottomInsetRunnable(activity, bottomInsets))
        }
        return insets
    }
}
