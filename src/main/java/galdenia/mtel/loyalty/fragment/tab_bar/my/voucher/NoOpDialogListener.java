/*
 * Dialog click action whose onConfirmed is empty, so choosing it runs nothing.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

public final class NoOpDialogListener extends ClickAction {
    @Override
    public final void onConfirmed() {
    }
}
