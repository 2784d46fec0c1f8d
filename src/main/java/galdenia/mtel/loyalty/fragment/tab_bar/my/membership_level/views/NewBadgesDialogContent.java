/*
 * Restart lambda that replays the fragment's BadgePager with the stored pager state and new badge
 * on whichever composer it receives. It ignores its int argument and forwards the stored changed
 * flags, with the lowest bit set, through RecomposeScopeImplKt.updateChangedFlags.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.google.accompanist.pager.PagerState;

import galdenia.mtel.loyalty.model.membership_level.NewBadge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NewBadgesDialogContent implements Function2 {

    public final NewBadgesDialogFragment fragment;

    public final PagerState pagerState;

    public final NewBadge badge;

    /**
     * Flags from the first call; for example, a stored 2 is passed on as 3 before normalization.
     */
    public final int changed;

    public NewBadgesDialogContent(NewBadgesDialogFragment newBadgesDialogFragment, PagerState pagerState, NewBadge newBadge, int i) {
        this.fragment = newBadgesDialogFragment;
        this.pagerState = pagerState;
        this.badge = newBadge;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer polymorphicFactory = (Composer) obj;
        ((Integer) obj2).intValue();
        int toObjectMap2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.fragment.BadgePager(this.pagerState, this.badge, polymorphicFactory, toObjectMap2);
        return Unit.INSTANCE;
    }
}
