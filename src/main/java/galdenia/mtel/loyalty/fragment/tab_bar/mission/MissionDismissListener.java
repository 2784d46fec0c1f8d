/*
 * Dismiss listener whose behavior is picked by kind: kind 0 clears the dialog field of a
 * MissionRecordFragment, and any other value calls showGifts on a GiftListDialog with zeros and an
 * empty string.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission;

import android.content.DialogInterface;

import galdenia.mtel.loyalty.widgets.dialog.GiftListDialog;

public final class MissionDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public MissionDismissListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            // For kind 0, target must be a MissionRecordFragment, or the cast throws
            // ClassCastException; the default branch likewise needs a GiftListDialog.
            case 0:
                ((MissionRecordFragment) this.target).dialog = null;
                return;
            default:
                ((GiftListDialog) this.target).showGifts(0, "", 0, 0);
                return;
        }
    }
}
