/*
 * Handles a mystery badge loading error by showing the error dialog on the ComposeView's context,
 * then dismissing the badge dialog.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views

import androidx.compose.ui.platform.ComposeView
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showApiErrorDialog as showErrorDialog

/**
 * 神秘徽章 錯誤處理器：顯示錯誤訊息後關閉對話框
 *
 * @property view 用於取得 Context 的 [ComposeView]
 * @property dialog [MysteryBadgeDialogFragment]
 */
internal class MysteryBadgeErrorHandler(private val view: ComposeView, private val dialog: MysteryBadgeDialogFragment) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        // The context comes from the ComposeView, not from the dialog that is dismissed next.
        exception.showErrorDialog(context = view.context)
        dialog.dismiss()
    }
}
