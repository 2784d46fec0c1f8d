/*
 * Function0 that dismisses a confirm dialog. Both codes dismiss, but code 0 returns Unit.INSTANCE
 * while any other code returns null.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissDialogFunction implements Function0 {
    public final int type;
    public final ConfirmDialog dialog;

    public DismissDialogFunction(ConfirmDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // Callers that ignore the return value see no difference between the two codes.
        switch (this.type) {
            case 0:
                this.dialog.dismiss();
                return Unit.INSTANCE;
            default:
                this.dialog.dismiss();
                return null;
        }
    }
}
