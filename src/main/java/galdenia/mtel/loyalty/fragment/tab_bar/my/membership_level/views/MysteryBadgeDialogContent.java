/*
 * Top-level content of the mystery-badge dialog. It fetches MysteryBadgeDetailViewModel from the
 * current ViewModelStoreOwner, collects its state flow with lifecycle awareness, and hands the
 * current snapshot to the fragment's BadgeDialog. It also passes a remembered dismiss action and a
 * remembered error handler, which recomposition reuses until the captured instances change.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;

import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel.MysteryBadgeDetailState;
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel.MysteryBadgeDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class MysteryBadgeDialogContent implements Function2 {

    public final MysteryBadgeDialogFragment fragment;

    public final ComposeView composeView;

    public MysteryBadgeDialogContent(ComposeView composeView, MysteryBadgeDialogFragment mysteryBadgeDialogFragment) {
        this.fragment = mysteryBadgeDialogFragment;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer polymorphicFactory = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The first argument to shouldExecute is false only when the low two bits of the flags
        // equal 2, as for 2 or 6, which is the case in which the composer may skip the body.
        if (polymorphicFactory.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            androidx.lifecycle.ViewModelStoreOwner owner = viewmodelcompose.StoreOwners.current(polymorphicFactory);
            // Without an owner, composition fails here with IllegalStateException.
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // Owners that are androidx.lifecycle.HasDefaultViewModelProviderFactory supply their own default extras; all others
            // get a shared fallback.
            androidx.lifecycle.viewmodel.CreationExtras extras = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory
                    ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            // The state is read again on each recomposition, and because collection follows the
            // lifecycle, the snapshot changes only while the lifecycle is active.
            MysteryBadgeDetailState badges = androidx.lifecycle.compose.FlowExtKt.collectAsStateWithLifecycle(((MysteryBadgeDetailViewModel) viewmodelcompose.ViewModelFactories.get(Reflection.getOrCreateKotlinClass(MysteryBadgeDetailViewModel.class), owner, extras, polymorphicFactory)).getState(), (androidx.lifecycle.LifecycleOwner) null, null, null, polymorphicFactory, 0, 7).getValue();
            MysteryBadgeDialogFragment mysteryBadgeDialogFragment = this.fragment;
            boolean fragmentChanged = polymorphicFactory.changedInstance(mysteryBadgeDialogFragment);
            // The two rememberedValue reads take consecutive slots in a fixed order, so reordering
            // or conditionally skipping either block would pair each callback with the other's
            // stored object.
            Object toObjectMap = polymorphicFactory.rememberedValue();
            // A new dismiss action is built only on a fragment change or when the stored object is
            // the Composer.Companion.getEmpty() sentinel. Otherwise the earlier one is reused.
            if (fragmentChanged || toObjectMap == Composer.Companion.getEmpty()) {
                toObjectMap = new MysteryBadgeDismissAction(mysteryBadgeDialogFragment);
                polymorphicFactory.updateRememberedValue(toObjectMap);
            }
            Function0 function0 = (Function0) toObjectMap;
            ComposeView composeView = this.composeView;
            // A non-short-circuit | makes both changedInstance calls always run and record their
            // inputs. A new handler is built when either the compose view or the fragment differs
            // from the last composition.
            boolean inputsChanged = polymorphicFactory.changedInstance(composeView) | polymorphicFactory.changedInstance(mysteryBadgeDialogFragment);
            Object toObjectMap2 = polymorphicFactory.rememberedValue();
            if (inputsChanged || toObjectMap2 == Composer.Companion.getEmpty()) {
                toObjectMap2 = new MysteryBadgeErrorHandler(composeView, mysteryBadgeDialogFragment);
                polymorphicFactory.updateRememberedValue(toObjectMap2);
            }
            mysteryBadgeDialogFragment.BadgeDialog(badges, function0, (Function1) toObjectMap2, polymorphicFactory, 0);
        } else {
            polymorphicFactory.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
