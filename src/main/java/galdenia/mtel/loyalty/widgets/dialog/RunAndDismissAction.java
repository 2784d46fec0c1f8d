/*
 * A Kotlin callback that runs the given Runnable and then dismisses the ConfirmDialog; if run
 * throws, dismiss is not reached.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import kotlin.jvm.functions.Function0;

public final class RunAndDismissAction implements Function0 {
    public final Runnable action;
    public final ConfirmDialog dialog;

    public RunAndDismissAction(Runnable runnable, ConfirmDialog confirmDialog) {
        action = runnable;
        dialog = confirmDialog;
    }

    @Override
    public final Object invoke() {
        action.run();
        dialog.dismiss();
        return null;
    }
}
