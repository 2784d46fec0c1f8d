/*
 * Action that asks the fragment's view model for a new avatar through getNewMyAvatar, then closes
 * the dialog tagged change-avatar-dialog and returns Unit as Function0 requires.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChangeAvatarResetAction implements Function0 {
    public final MoreV2Fragment fragment;

    public ChangeAvatarResetAction(MoreV2Fragment moreV2Fragment) {
        this.fragment = moreV2Fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MoreV2Fragment moreV2Fragment = this.fragment;
        // The request is issued before the dialog is dismissed.
        moreV2Fragment.getViewModel().getNewMyAvatar();
        ExtensionKt.dismissDialogByTag(moreV2Fragment, "change-avatar-dialog");
        return Unit.INSTANCE;
    }
}
