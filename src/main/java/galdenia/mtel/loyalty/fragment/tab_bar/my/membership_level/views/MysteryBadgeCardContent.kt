package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel.MysteryBadgeDetailState

/**
 * 神秘徽章 [MysteryBadgeDialogFragment] 對話框卡片內容
 *
 * 當 state 為 Success 時顯示徽章內容，Idle 時不顯示任何內容，Error 時交由 [onError] 處理。
 *
 * @property state [MysteryBadgeDetailState]
 * @property fragment [MysteryBadgeDialogFragment]
 * @property onDismiss 解散對話框
 * @property onError 發生錯誤時
 */
internal class MysteryBadgeCardContent(
    private val state: MysteryBadgeDetailState,
    private val fragment: MysteryBadgeDialogFragment,
    private val onDismiss: () -> Unit,
    private val onError: (Exception) -> Unit
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * When the composer allows skipping, nothing in the group is re-run, so state changes only
     * take effect through a new instance.
     */
    @OptIn(InternalComposeApi::class)
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            when (state) {
                // Success -> 徽章內容
                is MysteryBadgeDetailState.Success -> {
                    // Each branch opens a group with its own key, so a state change replaces the
                    // previous branch's content instead of reusing its slots.
                    composer.startReplaceGroup(296780672)
                    // The content is a composable: it runs as a composable lambda on this composer.
                    val content: @Composable () -> Unit = { fragment.BadgeContent(state.data, onDismiss) }
                    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
                    (content as (Composer, Int) -> Unit)(composer, 0)
                    composer.endReplaceGroup()
                }
                //Idle -> 不顯示內容
                MysteryBadgeDetailState.Idle -> {
                    // Idle still opens and closes an empty group to keep the group structure
                    // balanced across states.
                    composer.startReplaceGroup(297034996)
                    composer.endReplaceGroup()
                }
                // Error -> 交由 onError 處理
                is MysteryBadgeDetailState.Error -> {
                    composer.startReplaceGroup(297119347)
                    composer.endReplaceGroup()
                    // onError runs during composition, once for each composition that reaches the
                    // Error state.
                    onError(state.exception)
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
