/*
 * Dialog action that finishes the splash activity on confirmation; SplashErrorListener attaches it
 * to the error dialog's negative button.
 */
package galdenia.mtel.loyalty.activity;

import galdenia.mtel.loyalty.widgets.dialog.ActionClickListener;

public final class SplashDismissDialogCallback extends ActionClickListener {

    public final SplashActivity activity;

    public SplashDismissDialogCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirmed() {
        activity.finish();
    }
}
