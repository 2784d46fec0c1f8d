/*
 * ClickAction with an empty onConfirmed, so confirming has no effect.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

public final class SilentDialogActionAlt extends ClickAction {
    public final void onConfirmed() {
    }
}
