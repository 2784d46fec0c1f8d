/*
 * On confirmation, closes the gift list dialog, opens the main page through the dialog's static
 * helper, then runs the dialog's page action if one is set; a null action skips that step.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import galdenia.mtel.loyalty.activity.PageOpenAction;

public final class DismissCallbackAction extends ActionClickListener {
    public final GiftListDialog dialog;

    public DismissCallbackAction(GiftListDialog giftListDialog) {
        this.dialog = giftListDialog;
    }

    @Override
    public void onConfirmed() {
        GiftListDialog giftListDialog = this.dialog;
        giftListDialog.dismiss();
        GiftListDialog.openMainPage(giftListDialog);
        PageOpenAction pageOpenAction = giftListDialog.getPageActivity();
        if (pageOpenAction != null) {
            pageOpenAction.invoke();
        }
    }
}
