/*
 * Factory function that returns a new LevelUpDialogFragment on each invoke, so every caller gets
 * its own dialog instance.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more;

import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.LevelUpDialogFragment;

import kotlin.jvm.functions.Function0;

public final class LevelUpDialogFactory implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new LevelUpDialogFragment();
    }
}
