/*
 * Confirm action that switches MainActivity to tab index 2 through navigateToTab.
 */
package galdenia.mtel.loyalty.activity;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

public final class ShowTabTask extends ClickAction {
    public final MainActivity activity;

    public ShowTabTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirmed() {
        this.activity.navigateToTab(2);
    }
}
