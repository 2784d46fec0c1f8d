/*
 * Confirmation action that calls removeSelectedGift on its GiftListDialog when onConfirmed runs.
 */
package galdenia.mtel.loyalty.widgets.dialog;

public final class RefreshTask extends ActionClickListener {
    public final GiftListDialog dialog;

    public RefreshTask(GiftListDialog giftListDialog) {
        this.dialog = giftListDialog;
    }

    @Override
    public final void onConfirmed() {
        this.dialog.removeSelectedGift();
    }
}
