package galdenia.mtel.loyalty.widgets.dialog;

public final class ReloadTask extends ActionClickListener {
    public final GiftListDialog dialog;

    public ReloadTask(GiftListDialog giftListDialog) {
        this.dialog = giftListDialog;
    }

    @Override
    public final void onConfirmed() {
        // Each action removes the dialog's selected gift.
        this.dialog.removeSelectedGift();
    }

    // The scratch card dialog runs it when an opened card leaves the gift list.
    public final void run() {
        onConfirmed();
    }
}
