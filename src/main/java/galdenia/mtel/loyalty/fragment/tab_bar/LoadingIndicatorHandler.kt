/*
 * Either toggles the home fragment's loading view from a Boolean or forwards an Exception to
 * MoreV2ViewModel's error flow, chosen by actionType.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.view.View
import galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel.MoreV2ViewModel

/**
 * Loading 指示器處理器
 * 用於根據布林值顯示或隱藏 Loading 動畫，以及轉發例外
 * 
 * actionType: 
 * 0 - NewHomeFragment: 控制 Loading View
 * 其他 - MoreV2ViewModel: 發送例外
 */
class LoadingIndicatorHandler(
    val host: Any,
    val actionType: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (actionType) {
            0 -> {
                // NewHomeFragment 控制 Loading View
                val instance = host as NewHomeFragment
                val shouldShow = p1 as Boolean
                
                instance.binding.loadingView.run {
                    // Visibility and show/hide follow the same flag. true gives VISIBLE plus
                    // show(), and false gives GONE plus hide().
                    visibility = if (shouldShow) View.VISIBLE else View.GONE
                    
                    if (shouldShow) {
                        show()
                    } else {
                        hide()
                    }
                }
            }
            else -> {
                // MoreV2ViewModel 發送例外
                val instance = host as MoreV2ViewModel
                val anyBeacon = p1 as Exception
                // tryEmit never suspends. If the flow cannot take the value without suspending, it
                // returns false and the exception is not delivered.
                instance._errorEventFlow.tryEmit(anyBeacon)
            }
        }
    }
}
