package adapters

import android.view.View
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
        // The primary dialog is told first, even when there is no secondary dialog.
        adapter.primaryDialog?.onCodeSelected(info)
        // With no secondary dialog or invoiceDetailHolder, the click stops after the selection callback.
        val invoiceDetailHolder = adapter.secondaryDialog?.invoiceDetailHolder ?: return
        // The cast throws if invoiceDetailHolder.fragment is not an InvoiceDetailFragment.
        val fragment = invoiceDetailHolder.fragment as InvoiceDetailFragment
        val dialog = TwoButtonDialog(fragment.hostContext)
        dialog.setTitle(fragment.getString(2131952534))
        // The message is formatted with the code first and the name second.
        dialog.setMessage(fragment.getString(2131952532, info.code, info.name))
        dialog.setNegativeButton(fragment.getString(2131952533), DonateInvoiceDialog(fragment, info, dialog))
        dialog.setPositiveButton(fragment.getString(2131951792), SettingsOrDismissAction(dialog, 1))
        dialog.show()
    }
}
