/*
 * Waits for a Lottie composition to finish loading, then starts playback on the view given at
 * construction; the loaded composition itself is not read.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;

public final class AnimationPlayCallback implements LottieOnCompositionLoadedListener {
    public final CustomLottieAnimationView animationView;

    public AnimationPlayCallback(CustomLottieAnimationView customLottieAnimationView) {
        this.animationView = customLottieAnimationView;
    }

    @Override
    public final void onCompositionLoaded(LottieComposition composition) {
        animationView.playAnimation();
    }
}
