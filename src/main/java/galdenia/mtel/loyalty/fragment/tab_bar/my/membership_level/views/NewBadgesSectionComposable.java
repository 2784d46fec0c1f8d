/*
 * Restart lambda that re-runs the fragment's NewBadgesSection composable with the captured badge
 * list and its three callbacks: an action, a two-argument callback and a close action.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NewBadgesSectionComposable implements Function2 {
    public final NewBadgesDialogFragment fragment;
    public final List badges;
    public final Function0 onAction;
    public final Function2 onBitmapReady;
    public final Function0 onClose;

    public NewBadgesSectionComposable(NewBadgesDialogFragment fragment, List badges, Function0 onAction, Function2 onBitmapReady, Function0 onClose, int $changed) {
        this.fragment = fragment;
        this.badges = badges;
        this.onAction = onAction;
        this.onBitmapReady = onBitmapReady;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // With only the force bit set, updateChangedFlags yields flags that make the section
        // recompose rather than skip, whatever flags the constructor received.
        int changed = 1;
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed);
        this.fragment.NewBadgesSection(this.badges, this.onAction, this.onBitmapReady, this.onClose, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
