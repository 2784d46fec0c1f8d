/*
 * Kotlin Function0 callback that requests a sync from the channel list fragment's view model and
 * then dismisses the confirm dialog, returning Unit.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChannelListSyncDismissAction implements Function0 {
    public final MessageCenterChannelListFragment fragment;
    public final ConfirmDialog dialog;

    public ChannelListSyncDismissAction(MessageCenterChannelListFragment fragment, ConfirmDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // Identical steps and order to ChannelListRetryDismissAction.
        this.fragment.getViewModel().sync();
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
