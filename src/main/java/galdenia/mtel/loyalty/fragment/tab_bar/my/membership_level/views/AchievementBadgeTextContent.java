/*
 * Restart lambda that runs the fragment's BadgeNameAndDescription again with the stored name and
 * description strings. Each invocation casts its first argument to Composer and ignores the
 * second. It passes the stored changed flags, with their lowest bit set, through
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AchievementBadgeTextContent implements Function2 {

    public final AchievementBadgeDetailDialogFragment fragment;

    public final String name;

    public final String description;

    /**
     * Flags from the original call; for example, 0 becomes 1 once bit 0 is or-ed in.
     */
    public final int changed;

    public AchievementBadgeTextContent(AchievementBadgeDetailDialogFragment achievementBadgeDetailDialogFragment, String str, String str2, int i) {
        this.fragment = achievementBadgeDetailDialogFragment;
        this.name = str;
        this.description = str2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer polymorphicFactory = (Composer) obj;
        ((Integer) obj2).intValue();
        int toObjectMap2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.fragment.BadgeNameAndDescription(this.name, this.description, polymorphicFactory, toObjectMap2);
        return Unit.INSTANCE;
    }
}
