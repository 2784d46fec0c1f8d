/*
 * Holds one badge's index, its AchievementBadgeDetail and the click callback, and on each invoke
 * passes them with the given Composer to the fragment's BadgeItem. The int passed as the
 * constructor's last argument is accepted but not stored.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import galdenia.mtel.loyalty.model.membership_level.AchievementBadgeDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AchievementBadgeDetailComposable implements Function2 {
    public final AchievementBadgeDetailDialogFragment fragment;
    public final int index;
    public final AchievementBadgeDetail detail;
    public final Function1 onBadgeClick;

    public AchievementBadgeDetailComposable(AchievementBadgeDetailDialogFragment achievementBadgeDetailDialogFragment, int index, AchievementBadgeDetail achievementBadgeDetail, Function1 onBadgeClick, int changed) {
        this.fragment = achievementBadgeDetailDialogFragment;
        this.index = index;
        this.detail = achievementBadgeDetail;
        this.onBadgeClick = onBadgeClick;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Number) flags).intValue();
        // The flags argument is read and then discarded. BadgeItem always receives
        // updateChangedFlags(385), whatever value the caller passed in.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
        this.fragment.BadgeItem(this.index, this.detail, this.onBadgeClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
