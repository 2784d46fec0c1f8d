/*
 * Kotlin no-argument function for a ConfirmDialog's OK button that runs an action and then closes
 * the dialog.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import kotlin.jvm.functions.Function0;

public final class RunThenDismissAction implements Function0 {
    public final Runnable action;
    public final ConfirmDialog dialog;

    public RunThenDismissAction(Runnable runnable, ConfirmDialog confirmDialog) {
        this.action = runnable;
        this.dialog = confirmDialog;
    }

    @Override
    public final Object invoke() {
        this.action.run();
        this.dialog.dismiss();
        // Returns null instead of Unit.INSTANCE.
        return null;
    }
}
