/*
 * Binds one badge to a one-argument click callback so it can be handed out as a no-argument
 * action. Invoking it passes the stored AchievementBadgeDetail to the callback and returns Unit,
 * so one instance serves exactly one badge.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import galdenia.mtel.loyalty.model.membership_level.AchievementBadgeDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BadgeDetailClickAction implements Function0 {

    public final Function1 onClick;

    public final AchievementBadgeDetail badge;

    public BadgeDetailClickAction(Function1 function1, AchievementBadgeDetail achievementBadgeDetail) {
        this.onClick = function1;
        this.badge = achievementBadgeDetail;
    }

    @Override
    public final Object invoke() {
        Function1 onClick = this.onClick;
        AchievementBadgeDetail badge = this.badge;
        onClick.invoke(badge);
        return Unit.INSTANCE;
    }
}
