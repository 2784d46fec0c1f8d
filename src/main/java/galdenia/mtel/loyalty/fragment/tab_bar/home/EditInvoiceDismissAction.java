/*
 * Function0 that dismisses a confirm dialog, then clears the edit invoice fragment's loadingDialog
 * field, returning Unit.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditInvoiceDismissAction implements Function0 {
    public final ConfirmDialog dialog;
    public final EditInvoiceFragment fragment;

    public EditInvoiceDismissAction(EditInvoiceFragment fragment, ConfirmDialog dialog) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ConfirmDialog confirmDialog = this.dialog;
        confirmDialog.dismiss();
        EditInvoiceFragment editInvoiceFragment = this.fragment;
        // Only the field is cleared. The dialog dismissed above is the one passed to the
        // constructor.
        editInvoiceFragment.loadingDialog = null;
        return Unit.INSTANCE;
    }
}
