/*
 * Holds a list of badges and the caller's changed flags, and on each invoke passes the list to
 * SeasonBadgeDetailDialogFragment's SeasonRow with the given Composer.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeasonBadgeListComposable implements Function2 {
    public final SeasonBadgeDetailDialogFragment fragment;
    public final List badges;
    public final int changed;

    public SeasonBadgeListComposable(SeasonBadgeDetailDialogFragment seasonBadgeDetailDialogFragment, List badges, int changed) {
        this.fragment = seasonBadgeDetailDialogFragment;
        this.badges = badges;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Number) flags).intValue();
        // Bit 0 is added to the stored value first, so 0 becomes 1 and 6 becomes 7. The flags
        // argument of invoke does not affect what SeasonRow receives.
        this.fragment.SeasonRow(this.badges, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
