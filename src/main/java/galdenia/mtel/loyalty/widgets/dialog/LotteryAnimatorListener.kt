/*
 * Drives a FeedInvoiceDialog around its lottery animation: when it starts, background music is
 * paused and the right arrow is shown only if flashLottieUrl is empty; when it ends, music resumes
 * and the animation container is hidden in favour of the result scroll view.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.animation.Animator
import android.view.View
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.BaseAnimatorListener

class LotteryAnimatorListener(val dialog: FeedInvoiceDialog) : BaseAnimatorListener() {
    override fun onAnimationStart(animation: Animator) {
        dialog.binding?.apply {
            btnRightArrow.visibility = if (dialog.flashLottieUrl.isEmpty())
                View.VISIBLE
            else
                View.GONE
        }

        // The safe cast skips music control when the application is not an
        // InvoiceMonsterApplication.
        val myApp = dialog.context.applicationContext as? InvoiceMonsterApplication
        myApp?.updateBackgroundMusic(false)
    }

    override fun onAnimationEnd(animation: Animator) {
        val myApp = dialog.context.applicationContext as? InvoiceMonsterApplication
        myApp?.updateBackgroundMusic(true)

        dialog.binding?.apply {
            clLotteryAnimation.visibility = View.GONE
            svFeedInvResult.visibility = View.VISIBLE
        }
    }
}
