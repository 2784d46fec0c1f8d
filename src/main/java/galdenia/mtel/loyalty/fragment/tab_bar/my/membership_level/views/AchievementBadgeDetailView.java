/*
 * Restart lambda for the fragment's SelectedBadgeImage. It stores the boolean, label and two ints
 * from the original call and replays them, with the given composer, on each invocation. The flags
 * passed along are the stored ones with bit 0 set, normalized by
 * RecomposeScopeImplKt.updateChangedFlags; the invocation's own int is ignored.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AchievementBadgeDetailView implements Function2 {

    public final AchievementBadgeDetailDialogFragment fragment;

    public final boolean checked;

    public final String label;

    public final int primaryValue;

    public final int secondaryValue;

    /**
     * Original call's flags; for example, 4 becomes 5 once bit 0 is or-ed in, before
     * normalization.
     */
    public final int changed;

    public AchievementBadgeDetailView(AchievementBadgeDetailDialogFragment achievementBadgeDetailDialogFragment, boolean z, String str, int i, int i10, int i11) {
        this.fragment = achievementBadgeDetailDialogFragment;
        this.checked = z;
        this.label = str;
        this.primaryValue = i;
        this.secondaryValue = i10;
        this.changed = i11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer polymorphicFactory = (Composer) obj;
        ((Integer) obj2).intValue();
        int toObjectMap2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.fragment.SelectedBadgeImage(this.checked, this.label, this.primaryValue, this.secondaryValue, polymorphicFactory, toObjectMap2);
        return Unit.INSTANCE;
    }
}
