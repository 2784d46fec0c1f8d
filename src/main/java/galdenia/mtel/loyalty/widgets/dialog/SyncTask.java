package galdenia.mtel.loyalty.widgets.dialog;

import listeners.ActionListener;

/**
 * onAction expects a GiftListDialog as target, or throws ClassCastException. (The SyncGuard.Section
 * role that R8 merged into this class, over a ContextScheduler, is left to the library.)
 */
public final class SyncTask implements ActionListener {

    public final Object target;

    public SyncTask(Object referredObject) {
        this.target = referredObject;
    }

    @Override
    public void onAction() {
        GiftListDialog giftListDialog = (GiftListDialog) this.target;
        // Calls showGifts with zero and empty-string arguments.
        giftListDialog.showGifts(0, "", 0, 0);
    }
}
