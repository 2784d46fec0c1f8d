/*
 * Wraps the season badge detail in a rounded card. When invoked with a Composer and its flags, it
 * builds a card style from AppColors.cardColor and an 8-radius corner shape. It then passes
 * CardSurface.show a remembered SeasonBadgeCardContent carrying the state, fragment and callbacks.
 * The layout matches AchievementBadgeContentComposable except for the value 24 given to c_2.b, the
 * content type and the absence of a badge id.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;

import card.CardStyle;
import card.CardStyles;
import card.CardSurface;
import composable.ComposableLambdas;
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel.SeasonBadgeDetailState;
import shape.CornerShape;
import shape.CornerShapes;
import theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SeasonBadgeViewModelComposable implements Function2 {
    public final SeasonBadgeDetailState state;
    public final SeasonBadgeDetailDialogFragment fragment;
    public final Function0 onDismiss;
    public final Function1 onAction;

    public SeasonBadgeViewModelComposable(SeasonBadgeDetailState seasonBadgeDetailState, SeasonBadgeDetailDialogFragment seasonBadgeDetailDialogFragment, Function0 onDismiss, Function1 onAction) {
        this.state = seasonBadgeDetailState;
        this.fragment = seasonBadgeDetailDialogFragment;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) flags).intValue();
        // The second argument is false only when the low two bits of flags equal 2, for example
        // flags 10 (10 & 3 = 2). Flags 0 or 1 give true.
        if (composer.w(intValue & 1, (intValue & 3) != 2)) {
            CardStyle cardStyle = CardStyles.of(AppColors.cardColor, composer);
            CornerShape shape = CornerShapes.rounded(8);
            // The content lambda goes through ComposableLambdas.remember under the fixed key
            // -833300002. The style and shape are rebuilt on every run of this branch.
            CardSurface.show(androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.c_2.b(24), Float.NaN, 327), shape, cardStyle, null, ComposableLambdas.remember(-833300002, new SeasonBadgeCardContent(this.state, this.fragment, this.onDismiss, this.onAction), composer), composer, 196614);
        } else {
            // When composer.w returns false, composer.q runs instead and this pass emits no card.
            composer.q();
        }
        return Unit.INSTANCE;
    }
}
