/*
 * Runs a wrapped ModelSetterAction and then dismisses the confirm dialog, so the action takes
 * effect before the dialog closes.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeThenDismissAction implements Function0<Unit> {
    public final ModelSetterAction action;
    public final ConfirmDialog dialog;

    public InvokeThenDismissAction(ModelSetterAction action, ConfirmDialog dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke() {
        // If the wrapped action throws, dismiss is never reached.
        this.action.invoke();
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
