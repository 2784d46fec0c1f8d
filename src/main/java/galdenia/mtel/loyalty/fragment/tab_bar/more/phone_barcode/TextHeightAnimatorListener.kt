/*
 * Sets the carrier explanation text's height to each animated value, so the ValueAnimator must be
 * built with integer values.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import android.animation.ValueAnimator
import app.databinding.DialogBarcodeBinding

internal class TextHeightAnimatorListener(
    private val binding: DialogBarcodeBinding
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        binding.tvCarrierExplain.setHeight(animation.animatedValue as Int)
    }

}
