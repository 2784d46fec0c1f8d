/*
 * Lottie failure listener that falls back to the scratch card's static card on any error; the
 * throwable itself is not used.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import com.airbnb.lottie.LottieListener;

public final class LottieErrorListener implements LottieListener<Throwable> {
    public final ScratchCardDialog dialog;

    public LottieErrorListener(ScratchCardDialog scratchCardDialog) {
        this.dialog = scratchCardDialog;
    }

    @Override
    public final void onResult(Throwable result) {
        Throwable it = result;
        this.dialog.showStaticCard();
    }
}
