/*
 * Holds one mutable integer state flow whose initial value is null, so collectors first receive
 * null.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * 狀態管理類別
 */
public final class ExploreStateHolder {
    public final MutableStateFlow<Integer> state = StateFlowKt.MutableStateFlow(null);
}
