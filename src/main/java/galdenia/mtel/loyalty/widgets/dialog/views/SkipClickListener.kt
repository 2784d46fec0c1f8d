package galdenia.mtel.loyalty.widgets.dialog.views

import android.view.View
import galdenia.mtel.loyalty.widgets.dialog.viewModel.AnimationEggsViewModel

/**
 * Skip button of the egg dialog: the shown egg is hatched without choosing its monster, then the
 * dialog closes. With no egg shown it only closes.
 */
class SkipClickListener(
    private val viewModel: AnimationEggsViewModel,
    private val dialog: AnimationEggsDialog2
) : View.OnClickListener {
    override fun onClick(v: View) {
        val egg = viewModel.eggs.value?.getOrNull(dialog.eggIndex)
        if (egg == null) {
            dialog.dismissWithEvents()
            return
        }
        viewModel.hatchMonster(egg.eggOwnerId, false) { dialog.dismissWithEvents() }
    }
}
