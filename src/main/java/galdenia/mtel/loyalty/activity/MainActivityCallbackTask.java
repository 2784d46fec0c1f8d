/*
 * Confirm action that forwards a dialog confirmation to a MainActivity.ActionCallback by calling
 * its run method.
 */
package galdenia.mtel.loyalty.activity;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

public final class MainActivityCallbackTask extends ClickAction {
    public final MainActivity.ActionCallback callback;

    public MainActivityCallbackTask(MainActivity.ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirmed() {
        this.callback.run();
    }
}
