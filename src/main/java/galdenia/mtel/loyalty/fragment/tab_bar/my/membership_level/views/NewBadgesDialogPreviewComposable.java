/*
 * Restart lambda that captures only the fragment and re-runs its ClaimBadgeBackground composable
 * when Compose invalidates that scope.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NewBadgesDialogPreviewComposable implements Function2 {
    public final NewBadgesDialogFragment fragment;
    public final int changedBits;

    public NewBadgesDialogPreviewComposable(NewBadgesDialogFragment fragment, int $changed) {
        this.fragment = fragment;
        this.changedBits = $changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // ORing in 1 forces this restarted call to recompose while keeping the other captured
        // bits; for example, a captured 4 becomes 5.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        this.fragment.ClaimBadgeBackground(composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
