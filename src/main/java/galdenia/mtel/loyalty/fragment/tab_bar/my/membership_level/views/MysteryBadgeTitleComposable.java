/*
 * Holds a title and a subtitle string, and on each invoke passes both with the given Composer to
 * MysteryBadgeDialogFragment's BadgeText. The trailing constructor int is not kept.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MysteryBadgeTitleComposable implements Function2 {
    public final MysteryBadgeDialogFragment fragment;
    public final String title;
    public final String subtitle;

    public MysteryBadgeTitleComposable(MysteryBadgeDialogFragment mysteryBadgeDialogFragment, String title, String subtitle, int changed) {
        this.fragment = mysteryBadgeDialogFragment;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Number) flags).intValue();
        // The flags passed to invoke are ignored; BadgeText always gets the constant
        // updateChangedFlags(1).
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        this.fragment.BadgeText(this.title, this.subtitle, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
