/*
 * No-argument action that dismisses the captured mystery-badge dialog fragment and returns Unit.
 * MysteryBadgeDialogContent remembers one per fragment and passes it to BadgeDialog as the close
 * callback.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MysteryBadgeDismissAction implements Function0 {

    public final MysteryBadgeDialogFragment fragment;

    public MysteryBadgeDismissAction(MysteryBadgeDialogFragment mysteryBadgeDialogFragment) {
        this.fragment = mysteryBadgeDialogFragment;
    }

    @Override
    public final Object invoke() {
        MysteryBadgeDialogFragment mysteryBadgeDialogFragment = this.fragment;
        mysteryBadgeDialogFragment.dismiss();
        return Unit.INSTANCE;
    }
}
