package galdenia.mtel.loyalty.widgets.dialog

import android.animation.Animator
import android.view.View
import app.databinding.LottieBinding
import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.BaseAnimatorListener

/**
 * The magic fruit's intro animation: once it has played, the fruit shows; a tap on the fruit plays
 * the intro again, and a tap on the monster feeds the fruit.
 */
internal class FruitAnimatorListener(private val binding: LottieBinding) : BaseAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        binding.lavFruit.visibility = View.VISIBLE
    }
}
