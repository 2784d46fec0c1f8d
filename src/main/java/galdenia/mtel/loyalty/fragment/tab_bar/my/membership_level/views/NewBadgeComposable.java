/*
 * Restart lambda that re-runs the fragment's captureTargetBitmap composable for one badge, reusing
 * the changed flags it was built with.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import galdenia.mtel.loyalty.model.membership_level.NewBadge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NewBadgeComposable implements Function2 {
    public final NewBadgesDialogFragment fragment;
    public final NewBadge badge;
    public final int changedBits;

    public NewBadgeComposable(NewBadgesDialogFragment fragment, NewBadge badge, int $changed) {
        this.fragment = fragment;
        this.badge = badge;
        this.changedBits = $changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The captured flags are kept and only the force bit is added. For example, a captured
        // 0b0110 becomes 0b0111 before updateChangedFlags, so the restart recomposes even on
        // unchanged input.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        this.fragment.captureTargetBitmap(this.badge, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
