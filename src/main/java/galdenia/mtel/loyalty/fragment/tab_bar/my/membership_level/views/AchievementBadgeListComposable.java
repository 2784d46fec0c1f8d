/*
 * Holds a row index, the list of badges for that row and the click callback, and on each invoke
 * passes them with the given Composer to the fragment's BadgeRow. The trailing constructor int is
 * not kept.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AchievementBadgeListComposable implements Function2 {
    public final AchievementBadgeDetailDialogFragment fragment;
    public final int index;
    public final List badges;
    public final Function1 onBadgeClick;

    public AchievementBadgeListComposable(AchievementBadgeDetailDialogFragment achievementBadgeDetailDialogFragment, int index, List badges, Function1 onBadgeClick, int changed) {
        this.fragment = achievementBadgeDetailDialogFragment;
        this.index = index;
        this.badges = badges;
        this.onBadgeClick = onBadgeClick;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Number) flags).intValue();
        // The incoming flags are discarded. BadgeRow always gets updateChangedFlags(385), the same
        // constant used for BadgeItem in AchievementBadgeDetailComposable.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
        this.fragment.BadgeRow(this.index, this.badges, this.onBadgeClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
