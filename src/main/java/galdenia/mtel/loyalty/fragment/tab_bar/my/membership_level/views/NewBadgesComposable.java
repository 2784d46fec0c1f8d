/*
 * Builds the new-badges dialog from the fragment's MoreV2ViewModel. It collects the new-badges
 * flow as state, starts a remembered LaunchedEffect, and checks the current list. When the list is
 * non-empty it calls BadgeDialogContent with the list plus remembered dismiss, share and featured
 * callbacks. An empty list emits only an empty group, so nothing is drawn until badges arrive.
 * Each callback is rebuilt only when the fragment instance changes, keeping the same objects
 * across recompositions caused by new badge lists.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;

import galdenia.mtel.loyalty.fragment.niq_barcode.DialogDismissOrBadgesAction;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.featured.FeaturedDeferredAction;
import galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel.MoreV2ViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NewBadgesComposable implements Function2 {
    public final NewBadgesDialogFragment fragment;

    public NewBadgesComposable(NewBadgesDialogFragment newBadgesDialogFragment) {
        this.fragment = newBadgesDialogFragment;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) flags).intValue();
        // Flags whose low two bits are 2 (for example 6) let the composer skip the whole body and
        // keep the previous output.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            NewBadgesDialogFragment newBadgesDialogFragment = this.fragment;
            // Reading state.getValue further down subscribes this scope, so every emission of
            // getNewBadgesFlow recomposes it and re-checks the list.
            State state = SnapshotStateKt.collectAsState(newBadgesDialogFragment.moreViewModel$delegate.getValue().getNewBadgesFlow(), null, composer, 0, 1);
            Unit unit = Unit.INSTANCE;
            boolean fragmentChanged = composer.changedInstance(newBadgesDialogFragment);
            Object effect = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (fragmentChanged || effect == empty) {
                effect = new NewBadgesDialogFragment$onCreateView$1$1$1$1(newBadgesDialogFragment, null);
                composer.updateRememberedValue(effect);
            }
            // The key is the constant Unit, so the effect's coroutine starts when this scope
            // enters composition and is not restarted by recomposition. A newly remembered block
            // for a new fragment does not restart it either, because the key is unchanged.
            EffectsKt.LaunchedEffect(unit, (Function2) effect, composer, 0);
            List badges = (List) state.getValue();
            // An empty list is turned into null so one check below covers it: an empty list takes
            // the empty branch, and a list of two badges takes the content branch.
            if (badges.isEmpty()) {
                badges = null;
            }
            if (badges == null) {
                // The two branches use distinct group keys (-2146592007 and -2146592006).
                // Switching between empty and non-empty therefore replaces the group instead of
                // reusing the other branch's slots. The empty branch still opens and closes its
                // group to keep the structure balanced.
                composer.startReplaceGroup(-2146592007);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2146592006);
                // The three callbacks occupy consecutive remembered slots in this fixed order.
                // Reordering them would hand each check an object of another type before its cast.
                boolean dismissChanged = composer.changedInstance(newBadgesDialogFragment);
                Object dismissAction = composer.rememberedValue();
                if (dismissChanged || dismissAction == empty) {
                    dismissAction = new DialogDismissOrBadgesAction(newBadgesDialogFragment, 1);
                    composer.updateRememberedValue(dismissAction);
                }
                Function0 onDismiss = (Function0) dismissAction;
                boolean shareChanged = composer.changedInstance(newBadgesDialogFragment);
                Object shareHandler = composer.rememberedValue();
                if (shareChanged || shareHandler == empty) {
                    shareHandler = new BadgeShareHandler(newBadgesDialogFragment);
                    composer.updateRememberedValue(shareHandler);
                }
                Function2 onShare = (Function2) shareHandler;
                boolean featuredChanged = composer.changedInstance(newBadgesDialogFragment);
                Object featuredAction = composer.rememberedValue();
                if (featuredChanged || featuredAction == empty) {
                    featuredAction = new FeaturedDeferredAction(1, newBadgesDialogFragment);
                    composer.updateRememberedValue(featuredAction);
                }
                // Changed flags 0 leave BadgeDialogContent to compare the list and callbacks
                // itself.
                newBadgesDialogFragment.BadgeDialogContent(badges, onDismiss, onShare, (Function0) featuredAction, composer, 0);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
