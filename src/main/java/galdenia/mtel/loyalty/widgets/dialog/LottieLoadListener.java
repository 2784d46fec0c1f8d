package galdenia.mtel.loyalty.widgets.dialog;

/**
 * Runs when the Lottie composition has loaded and hands control to the dialog's animation view.
 */
public final class LottieLoadListener implements com.airbnb.lottie.h0_2 {
    public final LottieDialog dialog;

    public LottieLoadListener(LottieDialog lottieDialog) {
        this.dialog = lottieDialog;
    }

    @Override
    public void a(com.airbnb.lottie.h_2 composition) {
        dialog.animationView.playAnimation();
    }
}
