/*
 * Holds a close callback and the caller's changed flags, and on each invoke re-runs
 * MysteryBadgeDialogFragment's CloseButton with them and the given Composer.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MysteryBadgeActionComposable implements Function2 {
    public final MysteryBadgeDialogFragment fragment;
    public final Function0 onClose;
    public final int changed;

    public MysteryBadgeActionComposable(MysteryBadgeDialogFragment mysteryBadgeDialogFragment, Function0 onClose, int changed) {
        this.fragment = mysteryBadgeDialogFragment;
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Number) flags).intValue();
        // Bit 0 is added before updateChangedFlags: changed 0 becomes 1, 6 becomes 7, and 3, which
        // already has it, stays 3.
        this.fragment.CloseButton(this.onClose, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
