/*
 * Restart lambda that re-runs the fragment's NewBadgesDialogContent composable with the dismiss
 * callback it captured, so that content can recompose on its own.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NewBadgesDialogComposable implements Function2 {
    public final NewBadgesDialogFragment fragment;
    public final Function0 onDismissAction;
    public final int changedBits;

    public NewBadgesDialogComposable(NewBadgesDialogFragment fragment, Function0 onDismissAction, int $changed) {
        this.fragment = fragment;
        this.onDismissAction = onDismissAction;
        this.changedBits = $changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The caller's captured flags are kept and the force bit is set. A captured 0 becomes 1,
        // so the dialog content recomposes even when the dismiss callback looks unchanged.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        this.fragment.NewBadgesDialogContent(this.onDismissAction, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
