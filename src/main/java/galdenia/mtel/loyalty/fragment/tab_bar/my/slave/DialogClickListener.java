/*
 * Dispatches a click by the type code fixed at construction: type 0 opens the share dialog of a
 * SlaveShareFragment target, and any other type treats the target as a MultiMemoryCardDialog.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.slave;

import android.view.View;

import galdenia.mtel.loyalty.widgets.dialog.MultiMemoryCardDialog;
import galdenia.mtel.loyalty.widgets.dialog.SyncTask;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((SlaveShareFragment) obj).showShareDialog();
                return;
            // The target must match the type or the cast fails; the optional callback runs before
            // the dialog is dismissed, and the dismissal happens even when no callback is set.
            default:
                MultiMemoryCardDialog multiMemoryCardDialog = (MultiMemoryCardDialog) obj;
                SyncTask syncTask = multiMemoryCardDialog.callback;
                if (syncTask != null) {
                    syncTask.onAction();
                }
                multiMemoryCardDialog.dismiss();
                return;
        }
    }
}
