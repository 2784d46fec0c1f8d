/*
 * Dismisses the ScratchCardDialog2 when Lottie reports a failure, so the dialog does not stay open
 * without its animation.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import com.airbnb.lottie.LottieListener;

public final class DismissOnErrorListener2 implements LottieListener<Throwable> {
    public final ScratchCardDialog2 dialog;

    public DismissOnErrorListener2(ScratchCardDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onResult(Throwable obj) {
        obj.getMessage();
        dialog.dismiss();
    }
}
