package galdenia.mtel.loyalty.fragment.tab_bar.more;

import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.NewBadgesDialogFragment;

import kotlin.jvm.functions.Function0;

/**
 * Builds a new NewBadgesDialogFragment on each call; no instance is shared.
 */
public final class NewBadgesDialogFactory implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new NewBadgesDialogFragment();
    }
}
