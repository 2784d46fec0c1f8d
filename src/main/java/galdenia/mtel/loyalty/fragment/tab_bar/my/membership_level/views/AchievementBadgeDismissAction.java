/*
 * Dismisses the stored AchievementBadgeDetailDialogFragment and returns Unit.
 * AchievementBadgeScreenComposable remembers one instance per fragment and passes it to
 * ShowBadgeDialog as onDismiss.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AchievementBadgeDismissAction implements Function0 {
    public final AchievementBadgeDetailDialogFragment fragment;

    public AchievementBadgeDismissAction(AchievementBadgeDetailDialogFragment achievementBadgeDetailDialogFragment) {
        this.fragment = achievementBadgeDetailDialogFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.dismiss();
        return Unit.INSTANCE;
    }
}
