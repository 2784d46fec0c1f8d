package common;

import android.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Confirm action of a message dialog (ExtensionKt.showMessageDialog). The kind names the caller
 * (1: the store's "stamps insufficient" notice); the button only closes the dialog.
 */
public final class DialogCallback implements Function1<AlertDialog, Unit> {
    public final int kind;

    public DialogCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(AlertDialog dialog) {
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
