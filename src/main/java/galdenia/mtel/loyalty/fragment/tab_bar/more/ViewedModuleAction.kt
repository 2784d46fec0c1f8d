/*
 * Runs one of two deferred actions and returns Unit in both cases. For a swipe-hint holder it
 * shows the module-added toast, marks the swipe button as added, reports a MarkModuleViewedEvent
 * for the bound position and logs a select-content event.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import app.explore.ui.SwipeHintViewHolder
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.DispatchFunction
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showCheckToast
import galdenia.mtel.loyalty.model.explore.ExploreClickEventInfo

// Shared by several callbacks; action selects which one runs on target
class ViewedModuleAction(
    private val target: Any,
    private val action: Int
) : () -> Any? {
    /**
     * Action 0 refreshes the fragment's view model. Any other value treats target as a
     * SwipeHintViewHolder. A target of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(): Any? {
        when (action) {
            0 -> {
                (target as MoreV2Fragment).viewModel.refreshAll()
                return Unit
            }
            else -> {
                with(target as SwipeHintViewHolder) {
                    val itemBinding = binding
                    // hintShowing guards the whole block and is set only after the toast is
                    // requested, so later calls do nothing while it stays true.
                    if (!hintShowing) {
                        val context = itemBinding.root.context
                        context.showCheckToast(
                            context.getString(R.string.hint_module_added),
                            R.drawable.ic_check_green,
                            context.getString(R.string.hint_module_added_action),
                            endBtnAction = { DispatchFunction(this, 1).invoke() }
                        )
                        hintShowing = true
                        itemBinding.swipeHintButton.alreadyAdded = true
                        // The event carries the holder's current boundPosition at the time of the
                        // call.
                        onItemClickEvent(ExploreClickEventInfo.MarkModuleViewedEvent(boundPosition))
                        val extraInfo = "左滑加入已瀏覽"
                        SelectContentLogger.logSelectContent("探索", extraInfo)
                    }
                }
                return Unit
            }
        }
    }
}
