package galdenia.mtel.loyalty.widgets.dialog;

import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;

/**
 * Calls h on the animation view each time the composition listener fires.
 */
public final class LottieStartListener implements com.airbnb.lottie.h0_2 {
    public final CustomLottieAnimationView animationView;

    public LottieStartListener(CustomLottieAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override
    public final void a(com.airbnb.lottie.h_2 it) {
        this.animationView.playAnimation();
    }
}
