/*
 * Dismisses the captured ConfirmDialog each time it is invoked, then returns Unit to satisfy the
 * Function0 contract.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissAction implements Function0<Unit> {
    public final ConfirmDialog dialog;

    public DialogDismissAction(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
