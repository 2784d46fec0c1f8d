/*
 * On confirm, stops MainActivity's lottie animation, but only when the view is visible and still
 * animating; in every other state the action does nothing.
 */
package galdenia.mtel.loyalty.activity;

import android.view.View;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

public final class MainPopupDismissAction extends ClickAction {
    public final MainActivity activity;

    public MainPopupDismissAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirmed() {
        MainActivity mainActivity = this.activity;
        if (mainActivity.lottieView.getVisibility() == View.VISIBLE &&
                mainActivity.lottieView.isAnimating()) {
            mainActivity.lottieView.cancelAnimation();
        }
    }
}
