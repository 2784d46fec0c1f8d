/*
 * Finishes WinningReportActivity once a layout's animation ends, after hiding that layout.
 */
package galdenia.mtel.loyalty.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 隱藏 View 的輔助類
 */
class HideAfterAnimationListener(
    private val layout: ConstraintLayout,
    private val activity: WinningReportActivity
) : AnimatorListenerAdapter() {
    
    override fun onAnimationEnd(animation: Animator) {
        // 动画结束后设置 visibility 为 INVISIBLE
        layout.visibility = View.INVISIBLE
        activity.callSuperFinish()
        // Passing 0, 0 suppresses the window transition, so the finished layout animation is the
        // only visible exit.
        activity.overridePendingTransition(0, 0)
    }
}
