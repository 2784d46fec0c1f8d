/*
 * Restart lambda that re-runs the fragment's MemberExpProgressBar composable with the captured
 * selection flag, position, progress value and entry list. These inputs are fixed at construction,
 * so a restart redraws the bar from the values of the pass that created this lambda.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeasonRankingHeaderComposable implements Function2 {
    public final SeasonRankingFragment fragment;
    public final boolean isSelected;
    public final int position;
    public final float progress;
    public final List entries;
    public final int changedBits;

    public SeasonRankingHeaderComposable(SeasonRankingFragment fragment, boolean isSelected, int position, float progress, List entries, int $changed) {
        this.fragment = fragment;
        this.isSelected = isSelected;
        this.position = position;
        this.progress = progress;
        this.entries = entries;
        this.changedBits = $changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The captured flags get the force bit ORed in. For example, 0b10000 becomes 0b10001, so
        // the bar recomposes even when every input is unchanged.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        this.fragment.MemberExpProgressBar(this.isSelected, this.position, this.progress, this.entries, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
