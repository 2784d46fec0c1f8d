/*
 * Wraps a ConfirmDialog as a Kotlin no-argument function. Each call dismisses that dialog and
 * returns Unit, so it fits any Kotlin () -> Unit callback slot.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more;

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
