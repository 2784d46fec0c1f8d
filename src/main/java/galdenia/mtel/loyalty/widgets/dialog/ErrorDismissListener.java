/*
 * On a Throwable result, dismisses the ActivityDialog. Then, if the dialog's activity field is not
 * null, it calls refreshApiStatus on it. The dismiss is issued before the refresh.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import galdenia.mtel.loyalty.activity.ApiResponseCallback;

public final class ErrorDismissListener implements com.airbnb.lottie.LottieListener<Throwable> {

    public final ActivityDialog dialog;

    public ErrorDismissListener(ActivityDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResult(Throwable obj) {
        final Throwable throwable = obj;
        ActivityDialog d = dialog;
        d.dismiss();

        ApiResponseCallback callback = d.activity;
        if (callback != null) {
            callback.refreshApiStatus();
        }
    }
}
