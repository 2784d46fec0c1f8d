/*
 * Asks the explore fragment's view model to soft-delete an invoice pool entry, then dismisses the
 * confirm dialog.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExploreSelectDismissAction implements Function0<Unit> {
    public final NIQNotYetExploreFragment fragment;
    public final int index;
    public final int option;
    public final ConfirmDialog dialog;

    public ExploreSelectDismissAction(NIQNotYetExploreFragment fragment, int index, int option, ConfirmDialog dialog) {
        this.fragment = fragment;
        this.index = index;
        this.option = option;
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke() {
        // The stored index and option are passed through unchanged. The delete runs before
        // dismiss, so if it throws, the dialog stays open.
        this.fragment.getViewModel().softDeleteInvoicePool(this.index, this.option);
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
