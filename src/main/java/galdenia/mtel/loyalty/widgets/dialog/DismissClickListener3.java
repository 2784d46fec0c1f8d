/*
 * Click listener that dismisses the SimpleDialog given at construction, whichever view was
 * clicked.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;

public final class DismissClickListener3 implements View.OnClickListener {
    public final SimpleDialog dialog;

    public DismissClickListener3(SimpleDialog simpleDialog) {
        this.dialog = simpleDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

}
