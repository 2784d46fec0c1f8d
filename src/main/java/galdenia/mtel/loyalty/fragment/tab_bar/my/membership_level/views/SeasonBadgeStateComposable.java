/*
 * Holds a SeasonBadgeDetailState, its dismiss and action callbacks and the caller's changed flags.
 * On each invoke it passes all of them with the given Composer back into the fragment's
 * SeasonBadgeDetailDialog, re-running that dialog with its first arguments. Unlike most wrappers
 * here, it keeps the caller's changed value.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel.SeasonBadgeDetailState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SeasonBadgeStateComposable implements Function2 {
    public final SeasonBadgeDetailDialogFragment fragment;
    public final SeasonBadgeDetailState state;
    public final Function0 onDismiss;
    public final Function1 onAction;
    /**
     * Kept only so the re-run can report the caller's original flags with bit 0 added; for example
     * 4 becomes 5.
     */
    private final int changed;

    public SeasonBadgeStateComposable(SeasonBadgeDetailDialogFragment seasonBadgeDetailDialogFragment, SeasonBadgeDetailState seasonBadgeDetailState, Function0 onDismiss, Function1 onAction, int changed) {
        this.fragment = seasonBadgeDetailDialogFragment;
        this.state = seasonBadgeDetailState;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Number) flags).intValue();
        // SeasonBadgeDialog receives updateChangedFlags(changed | 1), independent of the flags passed
        // into invoke.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.fragment.SeasonBadgeDetailDialog(this.state, this.onDismiss, this.onAction, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
