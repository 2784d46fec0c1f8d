/*
 * Handles the random-choice button. In manual selection mode it asks for confirmation before
 * sending the picked monsters; otherwise it starts a random choice straight away for the
 * fragment's transaction number.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher

import android.view.View
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.SilentDialogAction
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog

internal class RandomChoiceClickListener(
    private val fragment: VoucherDetailFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {

        if (fragment.viewModel.manualSelection) {
            // The selection is copied at tap time, so later toggles are not sent. A null adapter
            // gives an empty list.
            val selectedMonsters = fragment.adapter?.getSelectedMonsters() ?: emptyList()

            TwoButtonDialog(fragment.mContext).apply {
                setTitle(fragment.getString(R.string.second_wheel_dialog_title))
                messageView.text = fragment.getString(R.string.second_wheel_dialog_message)
                // The negative slot carries the confirm label and action, and the positive slot
                // carries the cancel label with SilentDialogAction.
                setNegativeButton(
                    fragment.mContext.getString(R.string.confirm),
                    MonsterEggConfirmCallback(fragment, selectedMonsters)
                )
                setPositiveButton(
                    fragment.mContext.getString(R.string.cancel),
                    SilentDialogAction()
                )
            }.also { it.show() }

            // Returns so that manual mode never falls through to the random start.
            return
        }

        // Without a transaction number, nothing is started.
        fragment.tranNo?.let { tranNo ->
            val vm = fragment.viewModel
            vm.startRandomChoice(tranNo.toLong())
        }
    }
}
