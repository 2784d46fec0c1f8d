/*
 * Dialog action that does nothing on confirm, for buttons that need no extra work.
 */
package galdenia.mtel.loyalty.activity;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

public final class EmptyDialogAction extends ClickAction {
    @Override
    public final void onConfirmed() {
    }
}
