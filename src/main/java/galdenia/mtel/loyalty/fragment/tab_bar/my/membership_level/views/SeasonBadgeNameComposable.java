/*
 * Restart lambda that re-runs the fragment's BadgeImage composable for the captured badge name,
 * keeping the changed flags it was built with.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeasonBadgeNameComposable implements Function2 {
    public final SeasonBadgeDetailDialogFragment fragment;
    public final String badgeName;
    public final int changedBits;

    public SeasonBadgeNameComposable(SeasonBadgeDetailDialogFragment fragment, String badgeName, int $changed) {
        this.fragment = fragment;
        this.badgeName = badgeName;
        this.changedBits = $changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The captured flags gain the force bit. For example, 0b100 becomes 0b101, so the image
        // recomposes even when the name string is unchanged.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        this.fragment.BadgeImage(this.badgeName, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
