/*
 * Starts playback on the given animation view as soon as its Lottie composition has loaded, so
 * playing never begins before the animation data exists.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;

public final class LottieStartListener implements com.airbnb.lottie.LottieOnCompositionLoadedListener {
    public final CustomLottieAnimationView animationView;

    public LottieStartListener(CustomLottieAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override
    public final void onCompositionLoaded(com.airbnb.lottie.LottieComposition it) {
        this.animationView.playAnimation();
    }
}
