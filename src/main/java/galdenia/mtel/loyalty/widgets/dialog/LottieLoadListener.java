/*
 * Starts playback as soon as the animation data has loaded; animationView must already be assigned
 * on the dialog by then.
 */
package galdenia.mtel.loyalty.widgets.dialog;

public final class LottieLoadListener implements com.airbnb.lottie.LottieOnCompositionLoadedListener {
    public final LottieDialog dialog;

    public LottieLoadListener(LottieDialog lottieDialog) {
        this.dialog = lottieDialog;
    }

    @Override
    public void onCompositionLoaded(com.airbnb.lottie.LottieComposition composition) {
        dialog.animationView.playAnimation();
    }
}
