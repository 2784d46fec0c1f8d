package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.j_2;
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
        j_2 polymorphicFactory = (j_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // Same bit rule as the other content wrappers: only low bits equal to 2 make the second
        // argument false.
        if (polymorphicFactory.w(intValue & 1, (intValue & 3) != 2)) {
            androidx.lifecycle.c1_2 owner = f4.b_2.a(polymorphicFactory);
            // Throws without a ViewModelStoreOwner in scope, because the view model comes from
            // that owner.
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            e4.a_2 extras = owner instanceof androidx.lifecycle.m_2
                    ? ((androidx.lifecycle.m_2) owner).getDefaultViewModelCreationExtras() : e4.a_2.a_3.b;
            SeasonBadgeDetailState state = (SeasonBadgeDetailState) androidx.lifecycle.compose.a_2.a(((SeasonBadgeDetailViewModel) f4.c_2.a(Reflection.getOrCreateKotlinClass(SeasonBadgeDetailViewModel.class), owner, extras, polymorphicFactory)).state, polymorphicFactory).getValue();
            SeasonBadgeDetailDialogFragment seasonBadgeDetailDialogFragment = this.fragment;
            boolean fragmentChanged = polymorphicFactory.i(seasonBadgeDetailDialogFragment);
            Object toObjectMap = polymorphicFactory.e();
            // The close action is rebuilt only for a new fragment or when the stored object is the
            // j_2.a_2.a sentinel.
            if (fragmentChanged || toObjectMap == j_2.a_2.a) {
                toObjectMap = new SwitchFragmentAction(seasonBadgeDetailDialogFragment, 1);
                polymorphicFactory.y(toObjectMap);
            }
            Function0 function0 = (Function0) toObjectMap;
            ComposeView composeView = this.composeView;
            // Bitwise | keeps both checks running each pass, so the error handler is replaced when
            // either the view or the fragment changes.
            boolean inputsChanged = polymorphicFactory.i(composeView) | polymorphicFactory.i(seasonBadgeDetailDialogFragment);
            Object toObjectMap2 = polymorphicFactory.e();
            if (inputsChanged || toObjectMap2 == j_2.a_2.a) {
                toObjectMap2 = new SeasonBadgeErrorHandler(composeView, seasonBadgeDetailDialogFragment);
                polymorphicFactory.y(toObjectMap2);
            }
            // The state is read again on each pass, so the dialog follows every new state value.
            seasonBadgeDetailDialogFragment.SeasonBadgeDialog(state, function0, (Function1) toObjectMap2, polymorphicFactory, 0);
        } else {
            polymorphicFactory.q();
        }
        return Unit.INSTANCE;
    }
}
