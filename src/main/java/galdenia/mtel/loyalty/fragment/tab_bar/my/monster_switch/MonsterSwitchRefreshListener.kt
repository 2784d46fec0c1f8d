/*
 * On retry, posts an InvoiceRefreshEvent on the default EventBus and then fetches the monster
 * switch page again in the monster view model's scope. Errors from the fetch go to the view
 * model's exceptionHandler.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch

import androidx.lifecycle.viewModelScope
import events.InvoiceRefreshEvent
import kotlinx.coroutines.launch
import listener.ActionListener

class MonsterSwitchRefreshListener(
    private val outer: MonsterSwitchFragment,
) : ActionListener {
    override fun onRetry() {
        org.greenrobot.eventbus.EventBus.getDefault().post(InvoiceRefreshEvent())

        val monsterSettingViewModel = outer.monsterViewModel
        // Launching in viewModelScope ties the fetch to the view model's lifetime, not to the
        // fragment's.
        monsterSettingViewModel.viewModelScope.launch(monsterSettingViewModel.exceptionHandler) {
            monsterSettingViewModel.fetchMonsterSwitchPage()
        }
    }
}
