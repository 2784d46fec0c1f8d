/*
 * Composable content for the season ranking screen that calls the fragment's SeasonRankingContent
 * with the stored ranking info and flags 0. The body runs unless shouldExecute declines; its first
 * argument is false only when the low two bits of the incoming flags are 2, for example 6, and
 * declining jumps to the group's end.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;

import galdenia.mtel.loyalty.model.membership_level.SeasonRankingInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeasonRankingContent implements Function2 {

    public final SeasonRankingFragment fragment;

    public final SeasonRankingInfo rankingInfo;

    public SeasonRankingContent(SeasonRankingFragment seasonRankingFragment, SeasonRankingInfo seasonRankingInfo) {
        this.fragment = seasonRankingFragment;
        this.rankingInfo = seasonRankingInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer polymorphicFactory = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (polymorphicFactory.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            this.fragment.SeasonRankingContent(this.rankingInfo, polymorphicFactory, 0);
        } else {
            polymorphicFactory.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
