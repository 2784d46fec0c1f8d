/*
 * Click listener that closes its EmptyDialog and does nothing else.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final EmptyDialog dialog;

    public CancelClickListener(EmptyDialog emptyDialog) {
        this.dialog = emptyDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
