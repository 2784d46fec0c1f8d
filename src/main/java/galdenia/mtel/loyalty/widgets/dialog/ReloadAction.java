/*
 * Confirm action that tells its GiftListDialog to remove the selected gift.
 */
package galdenia.mtel.loyalty.widgets.dialog;

public final class ReloadAction extends ClickAction {
    public final GiftListDialog owner;

    @Override
    public final void onConfirmed() {
        owner.removeSelectedGift();
    }

    public ReloadAction(GiftListDialog giftListDialog) {
        owner = giftListDialog;
    }
}
