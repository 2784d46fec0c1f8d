/*
 * A click listener that dismisses the given ActionDialog2 on any click, ignoring which view fired
 * it.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;

public final class DialogDismissClickListener2 implements View.OnClickListener {

    public final ActionDialog2 dialog;

    public DialogDismissClickListener2(ActionDialog2 actionDialog) {
        this.dialog = actionDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
