/*
 * Restart lambda that replays the fragment's BadgeRows with the stored position, badge list and
 * click callback on the composer it is given. Unlike the sibling lambdas it derives no flags from
 * a stored value: updateChangedFlags always receives the constant 385.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AchievementBadgeListContent implements Function2 {

    public final AchievementBadgeDetailDialogFragment fragment;

    public final int position;

    public final ArrayList badges;

    public final Function1 onClick;

    /**
     * The last constructor argument is accepted but not stored, so it has no effect on the flags
     * passed on.
     */
    public AchievementBadgeListContent(AchievementBadgeDetailDialogFragment achievementBadgeDetailDialogFragment, int i, ArrayList arrayList, Function1 function1, int i10) {
        this.fragment = achievementBadgeDetailDialogFragment;
        this.position = i;
        this.badges = arrayList;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer polymorphicFactory = (Composer) obj;
        ((Integer) obj2).intValue();
        int toObjectMap2 = RecomposeScopeImplKt.updateChangedFlags(385);
        this.fragment.BadgeRows(this.position, this.badges, this.onClick, polymorphicFactory, toObjectMap2);
        return Unit.INSTANCE;
    }
}
