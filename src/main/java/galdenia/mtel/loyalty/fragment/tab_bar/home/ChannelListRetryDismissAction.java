/*
 * Kotlin Function0 callback that asks the channel list fragment's view model to sync and then
 * dismisses the confirm dialog, returning Unit.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChannelListRetryDismissAction implements Function0 {
    public final MessageCenterChannelListFragment fragment;
    public final ConfirmDialog dialog;

    public ChannelListRetryDismissAction(MessageCenterChannelListFragment fragment, ConfirmDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // The order is sync first, then dismiss. The steps match ChannelListSyncDismissAction
        // exactly.
        this.fragment.getViewModel().sync();
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
