/*
 * When an animation ends, clears the fragment's progressAnimator reference and then runs the
 * optional onEnd callback; a null callback is skipped.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class CallbackAnimatorListener(
    private val fragment: PhoneBarcode3Fragment,
    private val onEnd: (() -> Unit)?
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        fragment.progressAnimator = null
        onEnd?.invoke()
    }

}
