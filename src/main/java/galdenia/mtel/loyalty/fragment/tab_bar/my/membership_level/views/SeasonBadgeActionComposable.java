/*
 * Holds a close callback and the caller's changed flags, and on each invoke re-runs
 * SeasonBadgeDetailDialogFragment's CloseButton with them and the given Composer.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SeasonBadgeActionComposable implements Function2 {
    public final SeasonBadgeDetailDialogFragment fragment;
    public final Function0 onClose;
    public final int changed;

    public SeasonBadgeActionComposable(SeasonBadgeDetailDialogFragment seasonBadgeDetailDialogFragment, Function0 onClose, int changed) {
        this.fragment = seasonBadgeDetailDialogFragment;
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Number) flags).intValue();
        // Bit 0 is ORed in before updateChangedFlags: changed 0 becomes 1, 2 becomes 3, and 1
        // stays 1. The flags passed to invoke do not affect this.
        this.fragment.CloseButton(this.onClose, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
