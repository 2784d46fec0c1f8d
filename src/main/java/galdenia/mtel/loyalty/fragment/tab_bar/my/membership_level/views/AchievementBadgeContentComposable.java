/*
 * Wraps the achievement badge detail in a rounded card. When invoked with a Composer and its
 * flags, it builds a card style from AppColors.cardColor and an 8-radius corner shape. It then
 * hands CardSurface.show a remembered AchievementBadgeCardContent that carries the same state,
 * fragment, badge id and callbacks. The five constructor values pass through unchanged, so the
 * inner content sees exactly what this wrapper was built with.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;

import card.CardStyle;
import card.CardStyles;
import card.CardSurface;
import composable.ComposableLambdas;
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel.BadgeListState;
import shape.CornerShape;
import shape.CornerShapes;
import theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AchievementBadgeContentComposable implements Function2 {
    public final BadgeListState state;
    public final AchievementBadgeDetailDialogFragment fragment;
    public final int badgeId;
    public final Function0 onDismiss;
    public final Function1 onAction;

    public AchievementBadgeContentComposable(BadgeListState badgeListState, AchievementBadgeDetailDialogFragment achievementBadgeDetailDialogFragment, int badgeId, Function0 onDismiss, Function1 onAction) {
        this.state = badgeListState;
        this.fragment = achievementBadgeDetailDialogFragment;
        this.badgeId = badgeId;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) flags).intValue();
        // The second argument is false only when the low two bits of flags equal 2, for example
        // flags 6 (6 & 3 = 2). Flags 0 or 3 give true.
        if (composer.w(intValue & 1, (intValue & 3) != 2)) {
            CardStyle cardStyle = CardStyles.of(AppColors.cardColor, composer);
            CornerShape shape = CornerShapes.rounded(8);
            // The content lambda goes through ComposableLambdas.remember under the fixed key
            // -1462098703, while the style and shape are rebuilt on every run of this branch.
            CardSurface.show(androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.c_2.b(0), Float.NaN, 327), shape, cardStyle, null, ComposableLambdas.remember(-1462098703, new AchievementBadgeCardContent(this.state, this.fragment, this.badgeId, this.onDismiss, this.onAction), composer), composer, 196614);
        } else {
            // When composer.w returns false, composer.q runs instead and no card is emitted in
            // this pass.
            composer.q();
        }
        return Unit.INSTANCE;
    }
}
