/*
 * Click listener that opens the share dialog of the SlaveShareFragment it holds, the same action
 * as type 0 in DialogClickListener.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.slave;

import android.view.View;

public final class ShareClickListener implements View.OnClickListener {
    public final SlaveShareFragment fragment;

    public ShareClickListener(SlaveShareFragment slaveShareFragment) {
        this.fragment = slaveShareFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.showShareDialog();
    }
}
