/*
 * Function0 callback that only dismisses the ConfirmDialog it was built with and returns Unit,
 * leaving the activity running.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more;

import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissDialogAction implements Function0<Unit> {
    public final ConfirmDialog dialog;

    public DismissDialogAction(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
