/*
 * Copies each animated value into the carrier download progress bar; the ValueAnimator must
 * produce Int values or the cast fails.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import android.animation.ValueAnimator
import app.databinding.CarrierGuideInfoBinding

class ProgressAnimatorUpdateListener(
    private val binding: CarrierGuideInfoBinding
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        binding.pbDownloadCarrierSort.progress = animation.animatedValue as Int
    }

}
