/*
 * Hides a Lottie view once the animation it listens to ends, overriding only the end callback of
 * the base listener.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.animation.Animator
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.BaseAnimatorListener

/**
 * 動畫結束後隱藏目標視圖的監聽器
 */
class HideViewOnAnimationEndListener(
    val lottieView: LottieAnimationView
) : BaseAnimatorListener() {
    
    override fun onAnimationEnd(animation: Animator) {
        // GONE also removes the view from layout, not just from sight.
        lottieView.visibility = View.GONE
    }
}
