/*
 * A click listener that dismisses the given MagicFruitDialog, whatever view was clicked.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {

    /**
     * Held for the listener's lifetime; each click calls dismiss on it.
     */
    public final MagicFruitDialog dialog;

    public DialogDismissClickListener(MagicFruitDialog magicFruitDialog) {
        this.dialog = magicFruitDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
