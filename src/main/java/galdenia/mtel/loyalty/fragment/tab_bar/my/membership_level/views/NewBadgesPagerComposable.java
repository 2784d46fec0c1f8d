/*
 * Restart lambda for one badge's pager page. It re-runs the fragment's NewBadgePage composable
 * with the captured badge, pager state, page callback and back callback. Because the same
 * PagerState object is passed back in, the restarted page reads the caller's current page and
 * scroll state rather than a fresh one.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.google.accompanist.pager.PagerState;

import galdenia.mtel.loyalty.model.membership_level.NewBadge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NewBadgesPagerComposable implements Function2 {
    public final NewBadgesDialogFragment fragment;
    public final NewBadge badge;
    public final PagerState pagerState;
    public final Function2 onPageAction;
    public final Function0 onBack;

    public NewBadgesPagerComposable(NewBadgesDialogFragment fragment, NewBadge badge, PagerState pagerState, Function2 onPageAction, Function0 onBack, int $changed) {
        this.fragment = fragment;
        this.badge = badge;
        this.pagerState = pagerState;
        this.onPageAction = onPageAction;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Only the force bit is passed, so the restart recomposes the page whatever flags the
        // constructor received.
        int changed = 1;
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed);
        this.fragment.NewBadgePage(this.badge, this.pagerState, this.onPageAction, this.onBack, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
