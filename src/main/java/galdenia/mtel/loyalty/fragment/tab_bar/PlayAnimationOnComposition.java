/*
 * Starts playback on the given Lottie view when a composition finishes loading. The composition
 * argument is ignored and only the view is played.
 */
package galdenia.mtel.loyalty.fragment.tab_bar;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

public final class PlayAnimationOnComposition implements LottieOnCompositionLoadedListener {

    public final LottieAnimationView animationView;

    public PlayAnimationOnComposition(LottieAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override
    public final void onCompositionLoaded(LottieComposition composition) {
        animationView.playAnimation();
    }
}
