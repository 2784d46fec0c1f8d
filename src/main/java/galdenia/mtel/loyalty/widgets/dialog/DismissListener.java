/*
 * Dismiss listener that calls showGifts on its GiftListDialog with fixed arguments each time the
 * watched dialog closes.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final GiftListDialog dialog;

    public DismissListener(GiftListDialog giftListDialog) {
        this.dialog = giftListDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.dialog.showGifts(0, "", 0, 0);
    }
}
