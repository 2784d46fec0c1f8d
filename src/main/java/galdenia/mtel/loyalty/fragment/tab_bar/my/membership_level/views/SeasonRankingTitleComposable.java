/*
 * Restart lambda that re-runs the fragment's ProgressThresholdLabels composable over the captured
 * item list when Compose invalidates that scope.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeasonRankingTitleComposable implements Function2 {
    public final SeasonRankingFragment fragment;
    public final List items;

    public SeasonRankingTitleComposable(SeasonRankingFragment fragment, List items, int $changed) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Only the force bit is set, so the labels recompose whatever flags the constructor
        // received, even when the list reference is the same.
        int changed = 1;
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed);
        this.fragment.ProgressThresholdLabels(this.items, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
