/*
 * Confirm action that does nothing when confirmed.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

public final class SilentDialogAction extends ClickAction {
    public final void onConfirmed() {
    }
}
