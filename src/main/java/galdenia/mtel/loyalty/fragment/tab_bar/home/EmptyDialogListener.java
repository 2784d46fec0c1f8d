/*
 * Dialog listener whose onConfirmed does nothing, so confirming runs no action.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

import galdenia.mtel.loyalty.widgets.dialog.DialogActionListener;

public final class EmptyDialogListener extends DialogActionListener {
    @Override
    public final void onConfirmed() {
    }
}
