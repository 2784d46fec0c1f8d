/*
 * Restart lambda that re-runs the fragment's SeasonRankingContent composable with the ranking info
 * captured at construction whenever Compose invalidates that scope.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import galdenia.mtel.loyalty.model.membership_level.SeasonRankingInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeasonRankingInfoComposable implements Function2 {
    public final SeasonRankingFragment fragment;
    public final SeasonRankingInfo rankingInfo;

    public SeasonRankingInfoComposable(SeasonRankingFragment fragment, SeasonRankingInfo rankingInfo, int $changed) {
        this.fragment = fragment;
        this.rankingInfo = rankingInfo;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Only the force bit is set, so the ranking content recomposes even if the same info
        // object is passed again.
        int changed = 1;
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed);
        this.fragment.SeasonRankingContent(this.rankingInfo, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
