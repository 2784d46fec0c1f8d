/*
 * Zero-argument Unit action chosen by kind: kind 0 dismisses a ConfirmDialog, and any other kind
 * turns off the loading flag on a NewHomeFragment's view model.
 */
package galdenia.mtel.loyalty.activity;

import galdenia.mtel.loyalty.fragment.tab_bar.NewHomeFragment;
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 無參數動作，內部用 kind 區分實作：
 *   kind=0：關閉 ConfirmDialog
 *   其他：呼叫 NewHomeFragment 的 getViewModel().hideLoading()
 */
public final class DialogDismissAction implements Function0<Unit> {

    public final int kind;
    public final Object target;

    public DialogDismissAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 0: {
                // dialog -> dialog.dismiss()
                ((ConfirmDialog) target).dismiss();
                return Unit.INSTANCE;
            }
            // Writes false straight into the mutable loading LiveData with setValue, so this must
            // run on the main thread; observers of that flag then see loading end.
            default: {
                ((NewHomeFragment) target).getViewModel().getMutableIsLoading().setValue(false);
                return Unit.INSTANCE;
            }
        }
    }
}
