/*
 * A composition-loaded listener that plays the LottieAnimationView given to its constructor.
 * Callers can load an animation asynchronously and have playback start as soon as the composition
 * is ready.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimationStartListener implements com.airbnb.lottie.LottieOnCompositionLoadedListener {
    public final LottieAnimationView animationView;

    public AnimationStartListener(LottieAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override
    public void onCompositionLoaded(com.airbnb.lottie.LottieComposition result) {
        LottieAnimationView view = animationView;
        view.playAnimation();
    }
}
