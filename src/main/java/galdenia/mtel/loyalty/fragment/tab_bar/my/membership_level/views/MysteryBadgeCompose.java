/*
 * Composable body that wraps the mystery-badge card content. When w on the composer returns true,
 * it builds a MysteryBadgeCardContent from the captured state, fragment, dismiss action and error
 * handler. It passes that, with values derived from AppColors.cardColor and the number 8, to
 * b1.f_2.a; otherwise it calls q on the composer.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.j_2;

import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel.MysteryBadgeDetailState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import theme.AppColors;

public final class MysteryBadgeCompose implements Function2 {

    public final MysteryBadgeDetailState state;

    public final MysteryBadgeDialogFragment fragment;

    public final Function0 dismissAction;

    public final Function1 errorHandler;

    public MysteryBadgeCompose(MysteryBadgeDetailState mysteryBadgeDetailState, MysteryBadgeDialogFragment mysteryBadgeDialogFragment, Function0 function0, Function1 function1) {
        this.state = mysteryBadgeDetailState;
        this.fragment = mysteryBadgeDialogFragment;
        this.dismissAction = function0;
        this.errorHandler = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 polymorphicFactory = (j_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // The first argument is bit 0 of the flags, and the second is false only when the low two
        // bits equal 2. For example, flags 6 give (0, false) while flags 3 give (1, true).
        if (polymorphicFactory.w(intValue & 1, (intValue & 3) != 2)) {
            b1.a_2 colors = b1.b_2.a(AppColors.cardColor, polymorphicFactory);
            x0.e_2 cornerRadius = x0.f_2.a(8);
            b1.f_2.a(androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.c_2.b(24), Float.NaN, 327), cornerRadius, colors, null, k1.s_2.c(-1497195082, new MysteryBadgeCardContent(this.state, this.fragment, this.dismissAction, this.errorHandler), polymorphicFactory), polymorphicFactory, 196614);
        } else {
            polymorphicFactory.q();
        }
        return Unit.INSTANCE;
    }
}
