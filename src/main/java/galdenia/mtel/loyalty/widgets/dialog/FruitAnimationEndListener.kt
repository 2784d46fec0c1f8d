/*
 * Switches the magic fruit dialog to its action-button layout when the animation ends and also
 * when it is cancelled, so neither outcome leaves the dialog stuck on the animation.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.animation.Animator
import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.BaseAnimatorListener

/**
 * 水果動畫結束監聽器
 */
internal class FruitAnimationEndListener(
    private val fragment: MagicFruitDialog
) : BaseAnimatorListener() {

    override fun onAnimationEnd(animation: Animator) {
        // 動畫完成，轉換為底部按鈕模式
        fragment.bindActionButtons()
    }

    override fun onAnimationCancel(animation: Animator) {
        // 如果被取消，一樣轉換為底部按鈕模式
        fragment.bindActionButtons()
    }
}
