package galdenia.mtel.loyalty.fragment.tab_bar.more;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MoreV2RefreshAction implements Function0 {
    public final MoreV2Fragment fragment;

    public MoreV2RefreshAction(MoreV2Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Asks the fragment's view model to reload. Returns Unit as a Kotlin Function0 must.
     */
    @Override
    public final Object invoke() {
        this.fragment.getViewModel().refreshAll();
        return Unit.INSTANCE;
    }
}
