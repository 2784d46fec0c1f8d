/*
 * At the end of an animation, shows the random-choice result captured at construction on the
 * fragment. The other callbacks keep BaseAnimatorListener's behaviour.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher

import android.animation.Animator
import galdenia.mtel.loyalty.model.voucher.RandomChoiceResult

internal class RandomChoiceAnimationEndListener(
    private val fragment: VoucherDetailFragment,
    private val result: RandomChoiceResult
) : BaseAnimatorListener() {

    override fun onAnimationEnd(animator: Animator) {
        fragment.showRandomChoiceResult(result)
    }
}
