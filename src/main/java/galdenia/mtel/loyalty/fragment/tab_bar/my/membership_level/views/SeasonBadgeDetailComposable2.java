/*
 * Restart lambda that re-runs the fragment's BadgeTitleAndDescription composable with the captured
 * name and description strings when Compose invalidates that scope.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeasonBadgeDetailComposable2 implements Function2 {
    public final SeasonBadgeDetailDialogFragment fragment;
    public final String badgeName;
    public final String badgeDescription;

    public SeasonBadgeDetailComposable2(SeasonBadgeDetailDialogFragment fragment, String badgeName, String badgeDescription, int $changed) {
        this.fragment = fragment;
        this.badgeName = badgeName;
        this.badgeDescription = badgeDescription;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Fresh flags with just the force bit set make the restarted call recompose even if both
        // strings are unchanged.
        int changed = 1;
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed);
        this.fragment.BadgeTitleAndDescription(this.badgeName, this.badgeDescription, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
