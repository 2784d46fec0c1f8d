/*
 * No-argument Kotlin callback that dismisses the held confirm dialog.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices;

import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissAction implements Function0<Unit> {
    public final ConfirmDialog dialog;

    public DialogDismissAction(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    /**
     * Because the type is Function0<Unit>, callers get Unit back rather than a plain Object.
     */
    public final Unit invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
