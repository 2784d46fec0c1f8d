/*
 * Restart lambda that re-runs the fragment's DialogContent composable with the badge id, badge
 * list and select callback it captured. Compose calls it with a composer when that scope is
 * invalidated. The changed flags it passes on are built here rather than taken from the call.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AchievementBadgeDetailComposable2 implements Function2 {
    public final AchievementBadgeDetailDialogFragment fragment;
    public final int badgeId;
    public final ArrayList badgeList;
    public final Function0 onSelectAction;

    public AchievementBadgeDetailComposable2(AchievementBadgeDetailDialogFragment fragment, int badgeId, ArrayList badgeList, Function0 onSelectAction, int $changed) {
        this.fragment = fragment;
        this.badgeId = badgeId;
        this.badgeList = badgeList;
        this.onSelectAction = onSelectAction;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Only the lowest bit, the force flag, is set. The restarted DialogContent therefore
        // recomposes even when all three captured inputs equal those of the last pass.
        int changed = 1;
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed);
        this.fragment.DialogContent(this.badgeId, this.badgeList, this.onSelectAction, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
