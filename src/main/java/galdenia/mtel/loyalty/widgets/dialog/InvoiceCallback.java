/*
 * Kotlin no-argument callback that runs a ChainedDialog's invoiceCallback, if one is set, and then
 * dismisses the given ConfirmDialog.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.ReportImageDialogAction;

public final class InvoiceCallback implements Function0 {

    public final ChainedDialog owner;

    public final ConfirmDialog confirmDialog;

    public InvoiceCallback(ChainedDialog dialog, ConfirmDialog confirmDialog) {
        this.owner = dialog;
        this.confirmDialog = confirmDialog;
    }

    @Override
    public final Object invoke() {
        ChainedDialog dialog = this.owner;

        ReportImageDialogAction action = dialog.invoiceCallback;
        if (action != null) {
            action.invoke();
        }
        // This runs even when no action is set, and only after the action has returned.
        this.confirmDialog.dismiss();

        // Function0.invoke must return an Object, and Unit.INSTANCE stands for the absence of a
        // result.
        return Unit.INSTANCE;
    }

}
