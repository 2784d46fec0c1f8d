/*
 * A back-press handler, enabled from the start, that dismisses its dialog only while the dialog's
 * interactive flag is set; otherwise the press is consumed and nothing happens.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback2 extends OnBackPressedCallback {

    public final BaseDialog dialog;

    public BackPressCallback2(BaseDialog dialog) {
        super(true);
        this.dialog = dialog;
    }

    @Override
    public final void handleOnBackPressed() {
        if (dialog.interactive) {
            dialog.dismiss();
        }
    }
}
