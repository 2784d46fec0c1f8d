/*
 * A no-argument callback that only dismisses the ConfirmDialog it was built with. It returns Unit,
 * as Kotlin's Function0 contract requires.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissDialogAction implements Function0<Unit> {
    public final ConfirmDialog dialog;

    public DismissDialogAction(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
