/*
 * Holds a current count, a total and a Modifier, and on each invoke passes them with the given
 * Composer to the fragment's ProgressText. The trailing constructor int is dropped.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AchievementBadgeModifierComposable implements Function2 {
    public final AchievementBadgeDetailDialogFragment fragment;
    public final int current;
    public final int total;
    public final androidx.compose.ui.Modifier modifier;

    public AchievementBadgeModifierComposable(AchievementBadgeDetailDialogFragment achievementBadgeDetailDialogFragment, int current, int total, androidx.compose.ui.Modifier modifier, int changed) {
        this.fragment = achievementBadgeDetailDialogFragment;
        this.current = current;
        this.total = total;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Number) flags).intValue();
        // The flags passed to invoke play no part; ProgressText always receives
        // updateChangedFlags(1), a constant with bit 0 set.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        this.fragment.ProgressText(this.current, this.total, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
