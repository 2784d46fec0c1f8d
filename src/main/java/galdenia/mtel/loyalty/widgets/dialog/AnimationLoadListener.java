/*
 * Plays the dialog's animationView once Lottie reports a loaded composition. The field is read at
 * callback time, so it must already be set on the dialog.
 */
package galdenia.mtel.loyalty.widgets.dialog;

public final class AnimationLoadListener implements com.airbnb.lottie.LottieOnCompositionLoadedListener {
    public final AnimationActionDialog dialog;

    public AnimationLoadListener(AnimationActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCompositionLoaded(com.airbnb.lottie.LottieComposition result) {
        AnimationActionDialog d = dialog;
        d.animationView.playAnimation();
    }
}
