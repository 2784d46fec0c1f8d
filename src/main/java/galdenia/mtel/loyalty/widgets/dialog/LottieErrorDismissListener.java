/*
 * Closes the Lottie dialog when its animation fails to load; the reported Throwable is not
 * examined.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import com.airbnb.lottie.LottieListener;

public final class LottieErrorDismissListener implements LottieListener<Throwable> {
    public final LottieDialog dialog;

    public LottieErrorDismissListener(LottieDialog lottieDialog) {
        this.dialog = lottieDialog;
    }

    @Override
    public void onResult(Throwable t) {
        dialog.dismiss();
    }
}
