/*
 * When the upgrade dialog's animation ends, dismisses that dialog and then calls showUpgradeInfo
 * on the fragment with the same upgrade info.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.animation.Animator
import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.BaseAnimatorListener
import galdenia.mtel.loyalty.model.home.UpgradeInfo
import galdenia.mtel.loyalty.widgets.dialog.PlainDialog2

class UpgradeDialogAnimationListener(
    private val dialog: PlainDialog2,
    private val fragment: NewHomeFragment,
    private val info: UpgradeInfo
) : BaseAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        dialog.dismiss()
        fragment.showUpgradeInfo(info)
    }
}
