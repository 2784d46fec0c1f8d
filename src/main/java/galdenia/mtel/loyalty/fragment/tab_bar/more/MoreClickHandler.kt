/*
 * Acts as one click callback whose behaviour is fixed by the kind given at construction, with the
 * owner cast to a different type in each branch. A kind and owner that do not match throw
 * ClassCastException on the first invoke. Kind 0 opens AnyActivity from MoreV2Fragment, kind 1
 * logs and navigates from the tutorial fragment, and kind 2 stacks a confirm dialog on a
 * ChainedDialog. Any other kind passes param to ExploreAdapter, and that branch is the only one
 * that reads param.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.content.Intent
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.explore.ui.ExploreAdapter
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial.InvoiceWinningTutorial1Fragment
import galdenia.mtel.loyalty.model.explore.ExploreClickEventInfo
import galdenia.mtel.loyalty.widgets.dialog.ChainedDialog
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog
import galdenia.mtel.loyalty.widgets.dialog.InvoiceCallback

class MoreClickHandler(private val owner: Any, private val kind: Int) : (Any) -> Unit {
    override fun invoke(param: Any) {
        when (kind) {
            0 -> {
                val fragment = owner as MoreV2Fragment
                val context = fragment.context
                // A fragment that is not attached has no context, so the activity is skipped, but
                // the log call below still runs.
                if (context != null) {
                    val bundle = Bundle()
                    bundle.putInt("type", 91)
                    fragment.startActivity(Intent(context, AnyActivity::class.java).putExtras(bundle))
                }
                SelectContentLogger.logSelectContent("\u66f4\u591a", "\u67e5\u770b\u7b49\u7d1a")
            }
            1 -> {
                val fragment = owner as InvoiceWinningTutorial1Fragment
                // The event is logged before navigating, so it is recorded even if navigation
                // fails.
                SelectContentLogger.logSelectContent("\u8f09\u5177\u9818\u734e\u6559\u5b78", "\u6211\u4e0d\u78ba\u5b9a")
                fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.more_click_handler_view_008e))
            }
            2 -> {
                val dialog = owner as ChainedDialog
                val confirmDialog = ConfirmDialog(dialog.context)
                confirmDialog.setTitle(dialog.context.getString(R.string.chained_dialog_title))
                confirmDialog.setContent(dialog.context.getString(R.string.chained_dialog_content))
                confirmDialog.setOkButton(dialog.context.getString(R.string.chained_dialog_ok),
                    { InvoiceCallback(dialog, confirmDialog).invoke() })
                confirmDialog.setCancelButton(dialog.context.getString(R.string.context_common_cancel),
                    DialogDismissAction(confirmDialog))
                confirmDialog.show()
                // The confirm dialog is linked to the chained dialog only after it is shown.
                dialog.linkedDialog = confirmDialog
            }
            else -> (owner as ExploreAdapter).onItemClickEvent(param as ExploreClickEventInfo)
        }
    }
}
