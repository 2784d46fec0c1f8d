/*
 * Root body of the achievement badge dialog. It obtains AchievementBadgeDetailViewModel from the
 * current ViewModelStoreOwner and collects its state flow with lifecycle awareness. It then calls
 * the fragment's ShowBadgeDialog with the view model's badge id, the latest BadgeListState and two
 * remembered callbacks. The dismiss callback is an AchievementBadgeDismissAction and the action
 * callback a TermsDialogCallback built from the ComposeView and the fragment. Each callback is
 * recreated only when an instance it captures changes, so recompositions driven by new state reuse
 * the same callback objects.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import galdenia.mtel.loyalty.activity.TermsDialogCallback;
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel.BadgeListState;
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel.AchievementBadgeDetailViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import viewmodelcompose.StoreOwners;
import viewmodelcompose.ViewModelFactories;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class AchievementBadgeScreenComposable implements Function2 {
    public final AchievementBadgeDetailDialogFragment fragment;
    public final ComposeView composeView;

    public AchievementBadgeScreenComposable(AchievementBadgeDetailDialogFragment achievementBadgeDetailDialogFragment, ComposeView composeView) {
        this.fragment = achievementBadgeDetailDialogFragment;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) flags).intValue();
        // With low bits 2 (for example flags 6) the first argument is false and the composer may
        // skip. It then jumps to the group end and keeps the previous UI, unless flags & 1 makes
        // shouldExecute run the body anyway.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            ViewModelStoreOwner owner = StoreOwners.current(composer);
            // With no owner there is nowhere to scope the view model, so composition stops here
            // with IllegalStateException.
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // Owners that provide default creation extras hand them to the factory; any other
            // owner gets CreationExtras.Empty.
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            AchievementBadgeDetailViewModel myBadgeDetailViewModel = (AchievementBadgeDetailViewModel) ViewModelFactories.get(Reflection.getOrCreateKotlinClass(AchievementBadgeDetailViewModel.class), owner, extras, composer);
            // A null lifecycle owner and null remaining arguments are passed. Reading
            // state.getValue below subscribes this scope, so each new BadgeListState emission
            // recomposes the dialog.
            State state = androidx.lifecycle.compose.FlowExtKt.collectAsStateWithLifecycle(myBadgeDetailViewModel.getState(), (androidx.lifecycle.LifecycleOwner) null, null, null, composer, 0, 7);
            int badgeId = myBadgeDetailViewModel.getBadgeId();
            BadgeListState badgeListState = (BadgeListState) state.getValue();
            AchievementBadgeDetailDialogFragment achievementBadgeDetailDialogFragment = this.fragment;
            boolean fragmentChanged = composer.changedInstance(achievementBadgeDetailDialogFragment);
            // rememberedValue reads slots in call order, so the dismiss slot must be read before
            // the callback slot on every pass. A slot still equal to Composer.Companion.getEmpty()
            // marks first composition.
            Object dismissAction = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A different fragment instance replaces the remembered action, so dismiss always
            // targets the fragment currently held.
            if (fragmentChanged || dismissAction == empty) {
                dismissAction = new AchievementBadgeDismissAction(achievementBadgeDetailDialogFragment);
                composer.updateRememberedValue(dismissAction);
            }
            Function0 onDismiss = (Function0) dismissAction;
            ComposeView composeView = this.composeView;
            // The non-short-circuit | makes both changedInstance calls run every time. Each
            // records its argument in the slot table, so dropping one would shift the slots read
            // after it.
            boolean viewChanged = composer.changedInstance(composeView) | composer.changedInstance(achievementBadgeDetailDialogFragment);
            Object callback = composer.rememberedValue();
            if (viewChanged || callback == empty) {
                callback = new TermsDialogCallback(composeView, achievementBadgeDetailDialogFragment, 1);
                composer.updateRememberedValue(callback);
            }
            // Changed flags 0 leave ShowBadgeDialog to compare each argument itself.
            achievementBadgeDetailDialogFragment.ShowBadgeDialog(badgeId, badgeListState, onDismiss, (Function1) callback, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
