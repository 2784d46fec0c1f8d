/*
 * Dialog click action that closes the given AdWebActivity when the user confirms; it backs the OK
 * choice of the exit prompt and of the give-coin error dialogs.
 */
package galdenia.mtel.loyalty.activity;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

public final class ActivityFinishAction extends ClickAction {
    public final AdWebActivity activity;

    public ActivityFinishAction(AdWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirmed() {
        this.activity.finish();
    }
}
