/*
 * Holds the badge id, BadgeListState and the dismiss and action callbacks, and on each invoke
 * passes them with the given Composer back into the fragment's ShowBadgeDialog. This lets the
 * dialog be re-run with the same arguments it was first called with. The trailing constructor int
 * is not stored.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel.BadgeListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AchievementBadgeStateComposable implements Function2 {
    public final AchievementBadgeDetailDialogFragment fragment;
    public final int badgeId;
    public final BadgeListState state;
    public final Function0 onDismiss;
    public final Function1 onAction;

    public AchievementBadgeStateComposable(AchievementBadgeDetailDialogFragment achievementBadgeDetailDialogFragment, int badgeId, BadgeListState badgeListState, Function0 onDismiss, Function1 onAction, int changed) {
        this.fragment = achievementBadgeDetailDialogFragment;
        this.badgeId = badgeId;
        this.state = badgeListState;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Number) flags).intValue();
        // The flags argument is ignored. ShowBadgeDialog always gets updateChangedFlags(1), so
        // every re-run reports the same fixed value with bit 0 set.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        this.fragment.ShowBadgeDialog(this.badgeId, this.state, this.onDismiss, this.onAction, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
