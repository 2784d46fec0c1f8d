/*
 * Click listener tied to one WinningListDialog given at construction; it keeps no other state and
 * ignores which view was clicked.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final WinningListDialog dialog;

    public ConfirmClickListener(WinningListDialog winningListDialog) {
        this.dialog = winningListDialog;
    }

    /**
     * Dismisses the dialog on every click.
     */
    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }
}
