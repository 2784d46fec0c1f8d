/*
 * When the height animation ends, hides the carrier explanation text and sets its height to the
 * fragment's retryCount.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.databinding.DialogBarcodeBinding

internal class ResetHeightAnimatorListener(
    private val binding: DialogBarcodeBinding,
    private val fragment: PhoneBarcode3Fragment
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // TextHeightAnimatorListener drives the height while the animation runs; this applies the
        // final state.
        binding.tvCarrierExplain.run {
            visibility = View.GONE
            setHeight(fragment.retryCount)
        }
    }

}
