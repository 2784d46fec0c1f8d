package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel.SeasonBadgeDetailState

/**
 * 季節徽章 [SeasonBadgeDetailDialogFragment] 對話框卡片內容
 *
 * 當 state 為 Idle 時不顯示任何內容，Success 時顯示 [SeasonBadgeDetailDialogFragment.SeasonBadgeDetailContent]，Error 時交由 [onError] 處理。
 *
 * @property state [SeasonBadgeDetailState]
 * @property fragment [SeasonBadgeDetailDialogFragment]
 * @property onDismiss 解散對話框
 * @property onError 發生錯誤時
 */
internal class SeasonBadgeCardContent(
    private val state: SeasonBadgeDetailState,
    private val fragment: SeasonBadgeDetailDialogFragment,
    private val onDismiss: () -> Unit,
    private val onError: (Exception) -> Unit
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * When the composer allows skipping, the group is skipped whole, so content updates only when
     * this block re-runs with a new state.
     */
    @OptIn(InternalComposeApi::class)
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            when (state) {
                //Idle -> 不顯示內容
                SeasonBadgeDetailState.Idle -> {
                    // Idle emits an empty group so every state keeps the same group structure.
                    composer.startReplaceGroup(70701324)
                    composer.endReplaceGroup()
                }
                // Success -> SeasonBadgeDetailContent
                is SeasonBadgeDetailState.Success -> {
                    // Each branch has its own group key, so switching between Idle, Success and
                    // Error replaces content rather than reusing it.
                    composer.startReplaceGroup(70787721)
                    // The content is a composable: it runs as a composable lambda on this composer.
                    val content: @Composable () -> Unit = { fragment.SeasonBadgeDetailContent(state.data, onDismiss) }
                    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
                    (content as (Composer, Int) -> Unit)(composer, 0)
                    composer.endReplaceGroup()
                }
                // Error -> 交由 onError 處理
                is SeasonBadgeDetailState.Error -> {
                    composer.startReplaceGroup(70936459)
                    composer.endReplaceGroup()
                    // Called inside composition, so a recomposition that stays in Error calls
                    // onError again.
                    onError(state.exception)
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
