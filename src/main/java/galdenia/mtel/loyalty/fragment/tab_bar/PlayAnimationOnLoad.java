/*
 * Composition-loaded listener that ignores the loaded composition and simply calls playAnimation
 * on the Lottie view it was constructed with.
 */
package galdenia.mtel.loyalty.fragment.tab_bar;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

public final class PlayAnimationOnLoad implements LottieOnCompositionLoadedListener {

    public final LottieAnimationView animationView;

    public PlayAnimationOnLoad(LottieAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override
    public final void onCompositionLoaded(LottieComposition composition) {
        animationView.playAnimation();
    }
}
