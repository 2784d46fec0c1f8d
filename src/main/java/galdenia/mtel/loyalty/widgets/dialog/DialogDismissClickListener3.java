/*
 * A click listener that behaves the same way: any click dismisses the ActionDialog2 passed to the
 * constructor.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;

public final class DialogDismissClickListener3 implements View.OnClickListener {
    public final ActionDialog2 dialog;

    public DialogDismissClickListener3(ActionDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
