/*
 * Click listener that closes its UpperCaseInputDialog without reading the input.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {
    public final UpperCaseInputDialog dialog;

    public DismissClickListener2(UpperCaseInputDialog upperCaseInputDialog) {
        this.dialog = upperCaseInputDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
