package galdenia.mtel.loyalty.fragment.tab_bar.explore

import android.view.View
import l3.InsetsListener
import l3.StoreRequestContext
import t7.AnimationInfo
import t7.AnimationSink

class ZeroPaddingInsetsListener : InsetsListener, AnimationSink {
    override fun onApplyWindowInsets(
        v: View,
        insets: StoreRequestContext
    ): StoreRequestContext {
        // Clears all four paddings on every insets pass, so padding set elsewhere is dropped.
        v.setPadding(0, 0, 0, 0)
        return insets
    }

    /**
     * Animation callbacks are ignored.
     */
    override fun onAnimation(animation: AnimationInfo) {}
}
