/*
 * Handles a season badge detail error by showing the error dialog with the ComposeView's context,
 * then dismissing the detail dialog.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views

import androidx.compose.ui.platform.ComposeView
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showApiErrorDialog as showErrorDialog

/**
 * 季節徽章 錯誤處理器：顯示錯誤訊息後關閉對話框
 *
 * @property view 用於取得 Context 的 [ComposeView]
 * @property dialog [SeasonBadgeDetailDialogFragment]
 */
internal class SeasonBadgeErrorHandler(private val view: ComposeView, private val dialog: SeasonBadgeDetailDialogFragment) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        exception.showErrorDialog(view.context)
        // Every exception closes the dialog, and none is retried here.
        dialog.dismiss()
    }
}
