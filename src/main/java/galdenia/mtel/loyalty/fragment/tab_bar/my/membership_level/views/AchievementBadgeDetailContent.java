/*
 * Restart lambda that calls the fragment's CloseButton again with the stored close callback and
 * the composer it receives. The incoming int is unboxed but unused. Instead, the stored changed
 * flags, with their lowest bit set, are passed through RecomposeScopeImplKt.updateChangedFlags.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AchievementBadgeDetailContent implements Function2 {

    public final AchievementBadgeDetailDialogFragment fragment;

    public final Function0 onClose;

    /**
     * Flags captured from the original call and reused on every re-invocation.
     */
    public final int changed;

    public AchievementBadgeDetailContent(AchievementBadgeDetailDialogFragment achievementBadgeDetailDialogFragment, Function0 function0, int i) {
        this.fragment = achievementBadgeDetailDialogFragment;
        this.onClose = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer polymorphicFactory = (Composer) obj;
        ((Integer) obj2).intValue();
        int toObjectMap2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.fragment.CloseButton(this.onClose, polymorphicFactory, toObjectMap2);
        return Unit.INSTANCE;
    }
}
