/*
 * Reacts to an animation finishing on the home fragment. A cancel clears the activity's overlay
 * click listener and resets overlay state, while a normal end resets overlay state, refreshes home
 * data and the message badge, and then shows the next dialog.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.animation.Animator
import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.BaseAnimatorListener

internal class NewHomeFragmentAnimatorListener(
    private val fragment: NewHomeFragment
) : BaseAnimatorListener() {
    override fun onAnimationCancel(animator: Animator) {
        fragment.logTag
        fragment.mainActivity?.setOverlayClickListener(false, null)
        fragment.resetOverlayState()
    }

    override fun onAnimationEnd(animator: Animator) {
        fragment.logTag
        fragment.resetOverlayState()
        fragment.refreshHomeData()
        fragment.refreshMessageBadge()
        fragment.showNextDialog()
    }
}
