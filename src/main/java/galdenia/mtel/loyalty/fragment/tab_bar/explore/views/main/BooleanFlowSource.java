/*
 * Declares a single source that exposes a Boolean flow through observeFlag.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main;

import kotlinx.coroutines.flow.Flow;

public interface BooleanFlowSource {
    Flow<Boolean> observeFlag();
}
