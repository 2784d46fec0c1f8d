/*
 * Wires the start-process view's click to the outcome of the intro animation. A normal end makes
 * the click call delayedFinish. A cancel makes it navigate to the camera step instead.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.animation.Animator
import app.databinding.NIQBarcodeIntroBinding
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.BaseAnimatorListener

class NiqIntroAnimatorListener(
    val binding: NIQBarcodeIntroBinding,
    val fragment: NIQBarcodeIntroFragment
) : BaseAnimatorListener() {
    /**
     * Set only by onAnimationCancel and cleared by the next onAnimationEnd, so each cancel skips
     * exactly one end callback.
     */
    private var cancelled = false

    override fun onAnimationEnd(animation: Animator) {
        if (cancelled) {
            cancelled = false
            return
        }
        // Reached only when the animation ran to completion.
        binding.vNiqStartProcess.setOnSafeClick {
            fragment.delayedFinish()
        }
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so that call keeps this click in place.
     */
    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
        binding.vNiqStartProcess.setOnSafeClick {
            fragment.navigateToCameraStepFrombottomSheetDialog()
        }
    }
}
