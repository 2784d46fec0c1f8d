/*
 * Top-level content of the season-badge detail dialog. It obtains SeasonBadgeDetailViewModel from
 * the current ViewModelStoreOwner, collects its state flow with lifecycle awareness, and passes
 * the current snapshot to the fragment's SeasonBadgeDetailDialog. It also passes a remembered
 * close action and error handler, which are cached in consecutive composer slots and reused until
 * their captured instances change.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;

import galdenia.mtel.loyalty.fragment.niq_barcode.SwitchFragmentAction;
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel.SeasonBadgeDetailState;
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel.SeasonBadgeDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class SeasonBadgeDetailDialogContent implements Function2 {

    public final SeasonBadgeDetailDialogFragment fragment;

    public final ComposeView composeView;

    public SeasonBadgeDetailDialogContent(ComposeView composeView, SeasonBadgeDetailDialogFragment seasonBadgeDetailDialogFragment) {
        this.fragment = seasonBadgeDetailDialogFragment;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer polymorphicFactory = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The body runs unless shouldExecute declines. Its first argument is false only when the
        // low two bits of the flags equal 2, for example 6, and declining jumps straight to the
        // group's end.
        if (polymorphicFactory.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            androidx.lifecycle.ViewModelStoreOwner owner = viewmodelcompose.StoreOwners.current(polymorphicFactory);
            if (owner == null) {
                // Composition cannot continue without a store owner, so it fails here with
                // IllegalStateException.
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // Owners with a default factory supply their own creation extras; all other owners use
            // CreationExtras.Empty.
            androidx.lifecycle.viewmodel.CreationExtras extras = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory
                    ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            // The snapshot is taken again on every recomposition, and lifecycle-aware collection
            // means new values arrive only while the lifecycle is active.
            SeasonBadgeDetailState state = androidx.lifecycle.compose.FlowExtKt.collectAsStateWithLifecycle(((SeasonBadgeDetailViewModel) viewmodelcompose.ViewModelFactories.get(Reflection.getOrCreateKotlinClass(SeasonBadgeDetailViewModel.class), owner, extras, polymorphicFactory)).getState(), (androidx.lifecycle.LifecycleOwner) null, null, null, polymorphicFactory, 0, 7).getValue();
            SeasonBadgeDetailDialogFragment seasonBadgeDetailDialogFragment = this.fragment;
            boolean fragmentChanged = polymorphicFactory.changedInstance(seasonBadgeDetailDialogFragment);
            Object toObjectMap = polymorphicFactory.rememberedValue();
            // The close action is rebuilt only for a new fragment or when the stored object is the
            // Composer.Companion.getEmpty() sentinel.
            if (fragmentChanged || toObjectMap == Composer.Companion.getEmpty()) {
                toObjectMap = new SwitchFragmentAction(seasonBadgeDetailDialogFragment, 1);
                polymorphicFactory.updateRememberedValue(toObjectMap);
            }
            Function0 function0 = (Function0) toObjectMap;
            ComposeView composeView = this.composeView;
            // A non-short-circuit | keeps both changedInstance calls running so each records its
            // input. The handler is rebuilt if either the compose view or the fragment changed,
            // and its slot must stay second after the close action's.
            boolean inputsChanged = polymorphicFactory.changedInstance(composeView) | polymorphicFactory.changedInstance(seasonBadgeDetailDialogFragment);
            Object toObjectMap2 = polymorphicFactory.rememberedValue();
            if (inputsChanged || toObjectMap2 == Composer.Companion.getEmpty()) {
                toObjectMap2 = new SeasonBadgeErrorHandler(composeView, seasonBadgeDetailDialogFragment);
                polymorphicFactory.updateRememberedValue(toObjectMap2);
            }
            seasonBadgeDetailDialogFragment.SeasonBadgeDetailDialog(state, function0, (Function1) toObjectMap2, polymorphicFactory, 0);
        } else {
            polymorphicFactory.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
