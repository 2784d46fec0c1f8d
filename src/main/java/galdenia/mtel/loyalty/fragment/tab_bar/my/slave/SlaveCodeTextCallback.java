/*
 * Text result callback that writes each received string into the SlaveDetailFragment's nameText
 * view, replacing what it showed before.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.slave;

import listener.TextResultListener;

public final class SlaveCodeTextCallback implements TextResultListener {
    public final SlaveDetailFragment fragment;

    public SlaveCodeTextCallback(SlaveDetailFragment slaveDetailFragment) {
        this.fragment = slaveDetailFragment;
    }

    @Override // listener.TextResultListener
    public final void onResult(String str) {
        this.fragment.nameText.setText(str);
    }
}
