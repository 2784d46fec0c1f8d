/*
 * Holds a SeasonBadgeDetail and a dismiss callback, and on each invoke passes them with the given
 * Composer to the fragment's SeasonBadgeDetailContent. This lets that content be re-run with the
 * same inputs. The trailing constructor int is accepted but not kept.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import galdenia.mtel.loyalty.model.membership_level.SeasonBadgeDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SeasonBadgeDetailComposable implements Function2 {
    public final SeasonBadgeDetailDialogFragment fragment;
    public final SeasonBadgeDetail detail;
    public final Function0 onDismiss;

    public SeasonBadgeDetailComposable(SeasonBadgeDetailDialogFragment seasonBadgeDetailDialogFragment, SeasonBadgeDetail seasonBadgeDetail, Function0 onDismiss, int changed) {
        this.fragment = seasonBadgeDetailDialogFragment;
        this.detail = seasonBadgeDetail;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Number) flags).intValue();
        // The incoming flags are discarded; SeasonBadgeDetailContent always gets
        // updateChangedFlags(1), a fixed value with bit 0 set.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        this.fragment.SeasonBadgeDetailContent(this.detail, this.onDismiss, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
