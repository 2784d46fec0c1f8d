/*
 * Reacts to a Throwable result from Lottie by passing the view captured at construction to the
 * fragment's loadAnimation; the throwable plays no part in what happens next.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher;

import com.airbnb.lottie.LottieListener;

import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;

import java.util.Objects;

public final class LottieLoadedListener implements LottieListener<Throwable> {
    public final FullScreenLottieFragment fragment;
    /**
     * The view handed to loadAnimation; it is fixed per listener, so each view needs its own
     * instance.
     */
    public final CustomLottieAnimationView lottieView;


    public LottieLoadedListener(FullScreenLottieFragment fullScreenLottieFragment, CustomLottieAnimationView lottieView) {

        this.fragment = fullScreenLottieFragment;
        this.lottieView = lottieView;
    }

    @Override
    public final void onResult(Throwable t) {
        Throwable it = t;
        Objects.toString(it);
        this.fragment.loadAnimation(this.lottieView);
    }
}
