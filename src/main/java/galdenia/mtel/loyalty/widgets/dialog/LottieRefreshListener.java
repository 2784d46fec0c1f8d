package galdenia.mtel.loyalty.widgets.dialog;

import com.airbnb.lottie.LottieComposition;

import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;

/**
 * Each composition delivered here triggers h() on the stored view. The composition itself is not
 * used.
 */
public final class LottieRefreshListener implements com.airbnb.lottie.LottieOnCompositionLoadedListener {
    public final CustomLottieAnimationView animationView;

    public LottieRefreshListener(CustomLottieAnimationView customLottieAnimationView) {
        animationView = customLottieAnimationView;
    }

    @Override
    public final void onCompositionLoaded(LottieComposition lottieComposition) {
        animationView.playAnimation();
    }
}
