package galdenia.mtel.loyalty.widgets.dialog;

public final class DelayedDismissTask extends ActionClickListener {
    public final GiftListDialog dialog;

    public DelayedDismissTask(GiftListDialog giftListDialog) {
        this.dialog = giftListDialog;
    }

    @Override
    public final void onConfirmed() {
        // Every action calls showGifts with zero and empty-string arguments.
        this.dialog.showGifts(0, "", 0, 0);
    }

    // The memory pager calls this when it is closed.
    public final void onClose() {
        onConfirmed();
    }
}
