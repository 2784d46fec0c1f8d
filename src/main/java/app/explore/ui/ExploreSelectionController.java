/*
 * Exposes a selected index as a StateFlow, with a setter and a membership test.
 */
package app.explore.ui;

import kotlinx.coroutines.flow.StateFlow;

public interface ExploreSelectionController {

    StateFlow<Integer> getSelectedIndexFlow();

    void setSelectedIndex(int index);

    boolean isIndexSelected(int index);

}
