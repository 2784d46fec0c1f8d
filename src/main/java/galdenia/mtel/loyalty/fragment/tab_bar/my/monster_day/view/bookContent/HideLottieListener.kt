/*
 * Hides the lottie view and cancels its animation once an animation ends; the fragment's binding
 * must be non-null then, or the !! throws.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.bookContent

import android.animation.Animator
import androidx.core.view.isVisible
import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.BaseAnimatorListener

class HideLottieListener(private val fragment: BookContentFragment) : BaseAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.binding!!.lottieView.run {
            isVisible = false
            cancelAnimation()
        }
    }
}
