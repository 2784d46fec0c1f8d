package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import galdenia.mtel.loyalty.model.membership_level.AchievementBadgeDetail
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel.BadgeListState

/**
 * 徽章達成 [AchievementBadgeDetailDialogFragment] 對話框卡片內容
 *
 * 當 state 為 Idle 時不顯示任何內容，Success 時顯示 [AchievementBadgeDetailDialogFragment.DialogContent]，Error 時交由 [onError] 處理。
 *
 * @property state [BadgeListState]
 * @property fragment [AchievementBadgeDetailDialogFragment]
 * @property selectedPosition [Int]
 * @property onDismiss 解散對話框
 * @property onError 發生錯誤時
 */
internal class AchievementBadgeCardContent(
    private val state: BadgeListState,
    private val fragment: AchievementBadgeDetailDialogFragment,
    private val selectedPosition: Int,
    private val onDismiss: () -> Unit,
    private val onError: (Exception) -> Unit
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * When skipping is allowed, nothing inside is re-run, so a different state or selectedPosition
     * only shows through a new instance.
     */
    @OptIn(InternalComposeApi::class)
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            when (state) {
                //Idle -> 不顯示內容
                BadgeListState.Idle -> {
                    // Idle emits an empty group so all three states keep a balanced group
                    // structure.
                    composer.startReplaceGroup(-2119018343)
                    composer.endReplaceGroup()
                }
                // Success -> DialogContent(selectedPosition, data)
                is BadgeListState.Success -> {
                    // A distinct key per branch makes a state switch replace the previous content.
                    // selectedPosition is passed on as given.
                    composer.startReplaceGroup(-2118922336)
                    // The content is a composable: it runs as a composable lambda on this composer.
                    val content: @Composable () -> Unit = {
                        @Suppress("UNCHECKED_CAST")
                        fragment.DialogContent(selectedPosition, state.data as ArrayList<AchievementBadgeDetail>, onDismiss)
                    }
                    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
                    (content as (Composer, Int) -> Unit)(composer, 0)
                    composer.endReplaceGroup()
                }
                // Error -> 交由 onError 處理
                is BadgeListState.Error -> {
                    composer.startReplaceGroup(-2118594728)
                    composer.endReplaceGroup()
                    // Runs during composition, once for each composition that lands in Error.
                    onError(state.exception)
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
