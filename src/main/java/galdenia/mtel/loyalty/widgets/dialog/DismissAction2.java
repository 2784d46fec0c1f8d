/*
 * A Kotlin no-argument callback that dismisses the given ConfirmDialog when invoked and returns
 * null.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import kotlin.jvm.functions.Function0;

public final class DismissAction2 implements Function0 {
    public final ConfirmDialog dialog;

    public DismissAction2(ConfirmDialog confirmDialog) {
        dialog = confirmDialog;
    }

    @Override
    public final Object invoke() {
        dialog.dismiss();
        return null;
    }
}
