/*
 * Handles a tap on a love code row. It first reports the chosen code to the adapter's
 * primaryDialog, if there is one. When the secondaryDialog has an invoiceDetailHolder, it also
 * opens a two-button dialog on that holder's InvoiceDetailFragment. The dialog shows the code and
 * name and asks the user to confirm. The confirm button runs DonateInvoiceDialog with the
 * fragment, the code info and the dialog, and the other button runs SettingsOrDismissAction.
 */
package adapters

import android.view.View
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.mission.SettingsOrDismissAction
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.DonateInvoiceDialog
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceDetailFragment
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_love_code_list.LoveCodeInfo
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog

class LoveCodeClickListener(
    val adapter: LoveCodeAdapter,
    val info: LoveCodeInfo
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.primaryDialog?.onCodeSelected(info)
        // With no secondary dialog or invoiceDetailHolder, the click stops after the selection callback.
        val invoiceDetailHolder = adapter.secondaryDialog?.invoiceDetailHolder ?: return
        // The cast throws if invoiceDetailHolder.fragment is not an InvoiceDetailFragment.
        val fragment = invoiceDetailHolder.fragment as InvoiceDetailFragment
        val dialog = TwoButtonDialog(fragment.hostContext)
        dialog.setTitle(fragment.getString(R.string.love_code_title))
        // The message string is formatted with the code first and the name second.
        dialog.setMessage(fragment.getString(R.string.love_code_message, info.code, info.name))
        dialog.setNegativeButton(fragment.getString(R.string.love_code_confirm), DonateInvoiceDialog(fragment, info, dialog))
        // This button carries the cancel label; SettingsOrDismissAction receives the dialog and
        // the value 1.
        dialog.setPositiveButton(fragment.getString(R.string.niq_scan_leave_cancel), SettingsOrDismissAction(dialog, 1))
        dialog.show()
    }
}
