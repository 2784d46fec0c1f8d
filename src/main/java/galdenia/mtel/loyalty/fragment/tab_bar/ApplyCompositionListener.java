/*
 * Handles a failed load of the home animation. If StoreCompositionAndPlay has already cached a
 * composition, it replays that on the given view. Otherwise it shows the fragment's default
 * animation.
 */
package galdenia.mtel.loyalty.fragment.tab_bar;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

public final class ApplyCompositionListener implements LottieListener<Throwable> {

    public final NewHomeFragment fragment;
    public final LottieAnimationView animationView;

    public ApplyCompositionListener(NewHomeFragment fragment, LottieAnimationView animationView) {
        this.fragment = fragment;
        this.animationView = animationView;
    }

    @Override
    public final void onResult(Throwable error) {
        NewHomeFragment fragment = this.fragment;
        LottieComposition composition = fragment.fallbackComposition;
        if (composition != null) {
            LottieAnimationView view = this.animationView;
            view.setComposition(composition);
            view.playAnimation();
        } else {
            fragment.showDefaultAnimation();
        }
        // The loading flag is cleared on both paths.
        fragment.animationLoading = false;
    }
}
