/*
 * Dialog dismiss listener that sets the SlaveDetailFragment's isWorking flag to true whenever the
 * attached dialog is dismissed, by any means.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.slave;

import android.content.DialogInterface;

public final class SlaveDismissListener implements DialogInterface.OnDismissListener {
    public final SlaveDetailFragment fragment;

    public SlaveDismissListener(SlaveDetailFragment slaveDetailFragment) {
        this.fragment = slaveDetailFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.isWorking = true;
    }
}
