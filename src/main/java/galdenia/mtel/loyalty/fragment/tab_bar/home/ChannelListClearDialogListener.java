/*
 * Dismiss listener that sets the channel list fragment's clearDialog field to null when the dialog
 * closes, so the fragment stops referencing the closed dialog.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

import android.content.DialogInterface;

public final class ChannelListClearDialogListener implements DialogInterface.OnDismissListener {
    public final MessageCenterChannelListFragment fragment;

    public ChannelListClearDialogListener(MessageCenterChannelListFragment messageCenterChannelListFragment) {
        this.fragment = messageCenterChannelListFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.clearDialog = null;
    }
}
