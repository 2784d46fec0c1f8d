/*
 * Handles a loaded composition by storing it in the home fragment's preloadedComposition field,
 * without playing it or touching any view.
 */
package galdenia.mtel.loyalty.fragment.tab_bar;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

public final class StoreCompositionListener implements LottieOnCompositionLoadedListener {

    public final NewHomeFragment fragment;

    public StoreCompositionListener(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCompositionLoaded(LottieComposition composition) {
        fragment.preloadedComposition = composition;
    }
}
