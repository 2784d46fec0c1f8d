/*
 * Handles a loaded composition by caching it on the home fragment as fallbackComposition and
 * starting the view's playback. ApplyCompositionListener replays that cached composition when a
 * later load fails.
 */
package galdenia.mtel.loyalty.fragment.tab_bar;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

public final class StoreCompositionAndPlay implements LottieOnCompositionLoadedListener {

    public final NewHomeFragment fragment;
    public final LottieAnimationView animationView;

    public StoreCompositionAndPlay(NewHomeFragment fragment, LottieAnimationView animationView) {
        this.fragment = fragment;
        this.animationView = animationView;
    }

    @Override
    public final void onCompositionLoaded(LottieComposition composition) {
        fragment.fallbackComposition = composition;
        animationView.playAnimation();
    }
}
