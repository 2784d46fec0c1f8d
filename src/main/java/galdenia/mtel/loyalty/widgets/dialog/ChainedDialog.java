/*
 * A dialog that also closes a linked ConfirmDialog when it is dismissed; its invoiceCallback field
 * is read by InvoiceCallback, not by this class.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;

import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.ReportImageDialogAction;

public final class ChainedDialog extends BaseDialog {

    public ReportImageDialogAction invoiceCallback;
    public ConfirmDialog linkedDialog;


    @Override
    public final void dismiss() {
        super.dismiss();

        // This runs after this dialog's own dismiss has returned; with no linked dialog set, only
        // this one closes.
        BaseDialog dialog = linkedDialog;
        if (dialog != null)
            dialog.dismiss();
    }

    public ChainedDialog(Context context, boolean cancelable) {
        super(context, cancelable);
    }
}
