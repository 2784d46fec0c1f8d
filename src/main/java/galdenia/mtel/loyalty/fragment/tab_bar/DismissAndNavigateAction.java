/*
 * Confirm action for a GiftListDialog: it closes the dialog first, then asks the home view model
 * to fetch the gift list again through getGiftListV2.
 */
package galdenia.mtel.loyalty.fragment.tab_bar;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;
import galdenia.mtel.loyalty.widgets.dialog.GiftListDialog;

public final class DismissAndNavigateAction extends ClickAction {

    public final GiftListDialog dialog;
    public final NewHomeFragment fragment;

    public DismissAndNavigateAction(NewHomeFragment fragment, GiftListDialog dialog) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onConfirmed() {
        dialog.dismiss();
        fragment.getHomeViewModel().getGiftListV2();
    }
}
