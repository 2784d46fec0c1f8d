/*
 * Deferred UI step run as a Runnable; fragment and target are cast by kind, so a mismatched pair
 * throws ClassCastException. The collapse branch chains two animations. A fade-out loaded from
 * resources gets a listener that holds the height animator. That animator's updates and end are
 * handled by listeners from the phone barcode package.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.animation.ValueAnimator
import android.content.Context
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.databinding.DialogBarcodeBinding
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.AnimatorStarter
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.PhoneBarcode3Fragment
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.ResetHeightAnimatorListener
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.TextHeightAnimatorListener

/** Runnable that either shows the soft keyboard for an [EditText] or collapses a barcode view, chosen by [kind]. */
class DelayedViewAction(private val fragment: Fragment, private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val target = target as EditText
                val fragment = fragment as CarrierApplyLoginBarcodeFragment
                val imgr =
                    fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // SHOW_IMPLICIT requests the keyboard without forcing it, so the system may
                // decline to show it.
                imgr.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
            }
            else -> {
                val binding = target as DialogBarcodeBinding
                val fragment = fragment as PhoneBarcode3Fragment

                binding.animatedView.apply {
                    // retryCount holds the remembered full height and is filled from the view's
                    // height only while it is 0. For example, a 240 px view on the first run
                    // stores 240, and later runs animate from 240 to 0 even if the view has since
                    // changed.
                    if (fragment.retryCount == 0) {
                        fragment.retryCount = height
                    }
                    val animator = ValueAnimator.ofInt(fragment.retryCount, 0).apply {
                        duration = 300
                        addUpdateListener(TextHeightAnimatorListener(binding))
                        addListener(
                            ResetHeightAnimatorListener(
                                binding,
                                fragment
                            )
                        )
                    }
                    val animation = AnimationUtils.loadAnimation(
                        fragment.hostActivity,
                        galdenia.mtel.loyalty.R.anim.carrier_retry_fade_out
                    )
                    // The height animator is handed to the fade-out's listener instead of being
                    // started here.
                    animation.setAnimationListener(AnimatorStarter(animator))
                    startAnimation(animation)
                }
            }
        }
    }
}
