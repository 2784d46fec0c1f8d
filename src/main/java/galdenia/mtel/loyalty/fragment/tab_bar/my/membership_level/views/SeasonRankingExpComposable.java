/*
 * Restart lambda that re-runs the fragment's MemberExpRecordRow composable for the single
 * experience record it captured when Compose invalidates that row.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import galdenia.mtel.loyalty.model.membership_level.MemberExpRecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeasonRankingExpComposable implements Function2 {
    public final SeasonRankingFragment fragment;
    public final MemberExpRecord expRecord;

    public SeasonRankingExpComposable(SeasonRankingFragment fragment, MemberExpRecord expRecord, int $changed) {
        this.fragment = fragment;
        this.expRecord = expRecord;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Fresh flags with only the force bit are used, so the row recomposes whatever flags the
        // constructor received.
        int changed = 1;
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed);
        this.fragment.MemberExpRecordRow(this.expRecord, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
