/*
 * Holds a MysteryBadgeDetail and a dismiss callback, and on each invoke passes them with the given
 * Composer to the fragment's BadgeContent. This lets that content be re-run with the same inputs.
 * The trailing constructor int is accepted but not kept.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import galdenia.mtel.loyalty.model.membership_level.MysteryBadgeDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MysteryBadgeDetailComposable implements Function2 {
    public final MysteryBadgeDialogFragment fragment;
    public final MysteryBadgeDetail detail;
    public final Function0 onDismiss;

    public MysteryBadgeDetailComposable(MysteryBadgeDialogFragment mysteryBadgeDialogFragment, MysteryBadgeDetail mysteryBadgeDetail, Function0 onDismiss, int changed) {
        this.fragment = mysteryBadgeDialogFragment;
        this.detail = mysteryBadgeDetail;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Number) flags).intValue();
        // The flags argument is discarded. BadgeContent always receives updateChangedFlags(1)
        // rather than anything derived from the caller's flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        this.fragment.BadgeContent(this.detail, this.onDismiss, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
