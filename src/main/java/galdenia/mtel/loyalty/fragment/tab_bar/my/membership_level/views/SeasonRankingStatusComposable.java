/*
 * Restart lambda that re-runs the fragment's SeasonBadgeTiers composable with the running status
 * and item list it captured, keeping the changed flags it was built with.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import galdenia.mtel.loyalty.model.membership_level.SeasonRankingRunningStatus;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeasonRankingStatusComposable implements Function2 {
    public final SeasonRankingFragment fragment;
    public final SeasonRankingRunningStatus status;
    public final List items;
    public final int changedBits;

    public SeasonRankingStatusComposable(SeasonRankingFragment fragment, SeasonRankingRunningStatus status, List items, int $changed) {
        this.fragment = fragment;
        this.status = status;
        this.items = items;
        this.changedBits = $changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The captured flags are kept and the force bit is added. For example, a captured 0b0110
        // becomes 0b0111, so the tiers recompose even when the status and list are unchanged.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        this.fragment.SeasonBadgeTiers(this.status, this.items, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
