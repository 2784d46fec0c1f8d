/*
 * Content lambda that draws the fragment's MemberExpRecordList for the captured items only when
 * Compose reports the group must run; otherwise it keeps the previous output.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeasonRankingListRecomposer implements Function2 {
    public final SeasonRankingFragment fragment;
    public final List items;

    public SeasonRankingListRecomposer(SeasonRankingFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int $changed = ((Integer) changedObject).intValue();
        // Compose only when the inputs changed, otherwise skip the group
        if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            // Zero flags are passed here, so MemberExpRecordList gets no claim about which inputs
            // changed.
            this.fragment.MemberExpRecordList(this.items, composer, 0);
        } else {
            // For example, $changed of 2 with the force bit clear reaches this branch and skips
            // the list.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
