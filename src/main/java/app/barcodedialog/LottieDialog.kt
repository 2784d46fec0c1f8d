/*
 * Ties a BaseDialog to a Lottie animation's lifecycle. show() only attaches listeners to the bound
 * animation view: one for composition load, one for failure that closes the dialog, and one for
 * animation end. showAndPlay performs the actual BaseDialog show and then starts playback.
 */
package app.barcodedialog

import android.animation.Animator
import android.content.Context
import app.databinding.AnimationItemBinding
import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.BaseAnimatorListener
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView
import galdenia.mtel.loyalty.widgets.dialog.BaseDialog

class LottieDialog(context: Context, interactive: Boolean) : BaseDialog(context, interactive) {
    var binding: AnimationItemBinding? = null
    init {
        binding = null
    }

    /**
     * Calls the superclass show directly, because this class's own show only registers listeners.
     */
    fun showAndPlay(animationView: CustomLottieAnimationView) {
        super.show()
        animationView.playAnimation()
    }

    // The dialog itself is shown once the animation has loaded; it closes when the animation ends.
    override fun show() {
        // With no binding, show returns without registering anything or showing the dialog.
        val it = binding
        if (it != null) {
            val animationView = it.animationView
            // Every call to show adds another load and end listener to the same view, so repeated
            // calls stack them.
            animationView.addLottieOnCompositionLoadedListener { composition ->
                LottieLoadListener(this, animationView).onResult(composition)
            }
            animationView.setFailureListener(LottieFailureListener(this))
            animationView.addAnimatorListener(object : BaseAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    dismiss()
                }

            })
        }
    }

}
