/*
 * Holds a string and the caller's changed flags, and on each invoke passes the string to
 * MysteryBadgeDialogFragment's BadgeImage with the given Composer.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MysteryBadgeTextComposable implements Function2 {
    public final MysteryBadgeDialogFragment fragment;
    public final String text;
    public final int changed;

    public MysteryBadgeTextComposable(MysteryBadgeDialogFragment mysteryBadgeDialogFragment, String text, int changed) {
        this.fragment = mysteryBadgeDialogFragment;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Number) flags).intValue();
        // The stored changed value gains bit 0 first; for example 4 becomes 5 and 5 stays 5.
        this.fragment.BadgeImage(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
