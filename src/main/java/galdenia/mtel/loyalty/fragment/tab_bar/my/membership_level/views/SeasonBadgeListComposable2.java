/*
 * Restart lambda that re-runs the fragment's SeasonGrid composable over the item list it captured,
 * keeping the changed flags it was built with.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeasonBadgeListComposable2 implements Function2 {
    public final SeasonBadgeDetailDialogFragment fragment;
    public final List items;
    public final int changedBits;

    public SeasonBadgeListComposable2(SeasonBadgeDetailDialogFragment fragment, List items, int $changed) {
        this.fragment = fragment;
        this.items = items;
        this.changedBits = $changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The captured flags get the force bit added. For example, a captured 2 becomes 3, so the
        // grid recomposes even though the list reference is the same.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        this.fragment.SeasonGrid(this.items, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
