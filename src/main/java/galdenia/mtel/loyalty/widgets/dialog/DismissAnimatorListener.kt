/*
 * Listens to a dialog's animation and, when it ends, dismisses the dialog and asks its activity to
 * refresh the API status; start, cancel and repeat do nothing.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.animation.Animator

/**
 * 動畫結束時關閉 dialog 並通知回呼
 */
class DismissAnimatorListener(val dialog: ActivityDialog) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        dialog.dismiss()
        // Skipped when the dialog has no activity.
        dialog.activity?.refreshApiStatus()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
