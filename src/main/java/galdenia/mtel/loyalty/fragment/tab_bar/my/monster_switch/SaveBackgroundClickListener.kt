/*
 * Saves the chosen background when tapped. It launches saveBackground in the view model's scope
 * and passes a SwitchConfirmCallback that holds the dialog and the fragment.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SaveBackgroundClickListener(
    private val dialog: androidx.appcompat.app.AlertDialog,
    private val outer: BackgroundSwitchFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val viewModel = outer.viewModel
        val callback = SwitchConfirmCallback(dialog, outer)
        // A failure in saveBackground goes to viewModel.exceptionHandler instead of crashing the
        // click.
        viewModel.viewModelScope.launch(viewModel.exceptionHandler) {
            viewModel.saveBackground(callback)
        }
    }
}
