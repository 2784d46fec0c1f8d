/*
 * When a Throwable arrives, stops the animation on the CustomLottieAnimationView passed to the
 * constructor, leaving that view halted. The error value is ignored.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;

public final class AnimationFailureListener implements com.airbnb.lottie.LottieListener<Throwable> {
    public final CustomLottieAnimationView animationView;

    public AnimationFailureListener(CustomLottieAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override
    public void onResult(Throwable obj) {
        Throwable throwable = obj;
        animationView.cancelAnimation();
    }
}
