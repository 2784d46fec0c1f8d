/*
 * Holds a MysteryBadgeDetailState with its dismiss and action callbacks, and on each invoke passes
 * them with the given Composer back into the fragment's BadgeDialog. This lets that dialog be
 * re-run with the arguments it was first called with. The trailing constructor int is accepted but
 * not stored.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel.MysteryBadgeDetailState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MysteryBadgeViewModelComposable implements Function2 {
    public final MysteryBadgeDialogFragment fragment;
    public final MysteryBadgeDetailState state;
    public final Function0 onDismiss;
    public final Function1 onAction;

    public MysteryBadgeViewModelComposable(MysteryBadgeDialogFragment mysteryBadgeDialogFragment, MysteryBadgeDetailState mysteryBadgeDetailState, Function0 onDismiss, Function1 onAction, int changed) {
        this.fragment = mysteryBadgeDialogFragment;
        this.state = mysteryBadgeDetailState;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Number) flags).intValue();
        // The caller's flags are read and dropped. BadgeDialog always receives
        // updateChangedFlags(1), so each re-run reports the same fixed value.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        this.fragment.BadgeDialog(this.state, this.onDismiss, this.onAction, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
