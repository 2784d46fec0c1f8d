/*
 * Restart lambda that runs the fragment's AwardSeasonTitle again with the composer it is given.
 * Its only stored input is the changed flags, which get their lowest bit set and pass through
 * RecomposeScopeImplKt.updateChangedFlags, while the invocation's own int is ignored.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeasonBadgeDetailDialogBody implements Function2 {

    public final SeasonBadgeDetailDialogFragment fragment;

    public final int changed;

    public SeasonBadgeDetailDialogBody(SeasonBadgeDetailDialogFragment seasonBadgeDetailDialogFragment, int i) {
        this.fragment = seasonBadgeDetailDialogFragment;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer polymorphicFactory = (Composer) obj;
        ((Integer) obj2).intValue();
        int toObjectMap2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.fragment.AwardSeasonTitle(polymorphicFactory, toObjectMap2);
        return Unit.INSTANCE;
    }
}
