package galdenia.mtel.loyalty.widgets.dialog;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Calls h() on the given animation view for every delivered result. The result itself is not read.
 */
public final class AnimationStartListener implements com.airbnb.lottie.h0_2 {
    public final LottieAnimationView animationView;

    public AnimationStartListener(LottieAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override
    public void a(com.airbnb.lottie.h_2 result) {
        LottieAnimationView view = animationView;
        view.playAnimation();
    }
}
