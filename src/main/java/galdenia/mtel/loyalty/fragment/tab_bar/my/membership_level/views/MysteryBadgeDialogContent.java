package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.j_2;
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
        j_2 polymorphicFactory = (j_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // The second argument is false only when the low two bits equal 2. Flags 2 give false,
        // while 0, 1 and 3 give true.
        if (polymorphicFactory.w(intValue & 1, (intValue & 3) != 2)) {
            androidx.lifecycle.c1_2 owner = f4.b_2.a(polymorphicFactory);
            if (owner == null) {
                // Throws when no ViewModelStoreOwner is in scope, so this content needs one
                // provided above it.
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // Owners that are androidx.lifecycle.m_2 supply their own default extras; all others
            // get a shared fallback.
            e4.a_2 extras = owner instanceof androidx.lifecycle.m_2
                    ? ((androidx.lifecycle.m_2) owner).getDefaultViewModelCreationExtras() : e4.a_2.a_3.b;
            MysteryBadgeDetailState badges = (MysteryBadgeDetailState) androidx.lifecycle.compose.a_2.a(((MysteryBadgeDetailViewModel) f4.c_2.a(Reflection.getOrCreateKotlinClass(MysteryBadgeDetailViewModel.class), owner, extras, polymorphicFactory)).state, polymorphicFactory).getValue();
            MysteryBadgeDialogFragment mysteryBadgeDialogFragment = this.fragment;
            boolean fragmentChanged = polymorphicFactory.i(mysteryBadgeDialogFragment);
            Object toObjectMap = polymorphicFactory.e();
            // A new dismiss action is built only on a fragment change or when the stored object is
            // the j_2.a_2.a sentinel. Otherwise the earlier one is reused.
            if (fragmentChanged || toObjectMap == j_2.a_2.a) {
                toObjectMap = new MysteryBadgeDismissAction(mysteryBadgeDialogFragment);
                polymorphicFactory.y(toObjectMap);
            }
            Function0 function0 = (Function0) toObjectMap;
            ComposeView composeView = this.composeView;
            // Bitwise | runs both checks on every pass, whereas || would skip the second whenever
            // the first is true.
            boolean inputsChanged = polymorphicFactory.i(composeView) | polymorphicFactory.i(mysteryBadgeDialogFragment);
            Object toObjectMap2 = polymorphicFactory.e();
            if (inputsChanged || toObjectMap2 == j_2.a_2.a) {
                toObjectMap2 = new MysteryBadgeErrorHandler(composeView, mysteryBadgeDialogFragment);
                polymorphicFactory.y(toObjectMap2);
            }
            // Receives the current state plus the reused or rebuilt callbacks, with 0 as the last
            // argument.
            mysteryBadgeDialogFragment.BadgeDialog(badges, function0, (Function1) toObjectMap2, polymorphicFactory, 0);
        } else {
            polymorphicFactory.q();
        }
        return Unit.INSTANCE;
    }
}
