/*
 * Action behind the Cancel button of the exit prompt: it starts a new AdCountDownTimer from
 * remainingMillis, so the countdown resumes where confirmExit paused it.
 */
package galdenia.mtel.loyalty.activity;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

public final class RestartTimerAction extends ClickAction {
    public final AdWebActivity activity;

    public RestartTimerAction(AdWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirmed() {
        final AdWebActivity adWebActivity = this.activity;
        adWebActivity.countDownTimer = new AdCountDownTimer(adWebActivity, adWebActivity.remainingMillis).start();
    }
}
