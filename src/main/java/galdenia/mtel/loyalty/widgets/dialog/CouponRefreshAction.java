/*
 * Confirm action that makes its GiftListDialog call showGifts with the arguments zero, empty
 * string, zero and zero.
 */
package galdenia.mtel.loyalty.widgets.dialog;

public final class CouponRefreshAction extends ClickAction {
    public final GiftListDialog owner;

    @Override
    public final void onConfirmed() {
        GiftListDialog dialog = owner;
        dialog.showGifts(0, "", 0, 0);
    }

    public CouponRefreshAction(GiftListDialog giftListDialog) {
        owner = giftListDialog;
    }
}
