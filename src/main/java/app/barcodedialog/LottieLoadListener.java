/*
 * Listener for a finished Lottie composition load. When a result arrives, it asks the host
 * LottieDialog to show and play the animation view given at construction; the composition argument
 * itself is not read.
 */
package app.barcodedialog;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;

public final class LottieLoadListener implements LottieListener<LottieComposition> {
    public final LottieDialog host;
    public final CustomLottieAnimationView animationView;

    public LottieLoadListener(LottieDialog host, CustomLottieAnimationView animationView) {
        this.host = host;
        this.animationView = animationView;
    }

    @Override
    public final void onResult(LottieComposition composition) {
        this.host.showAndPlay(this.animationView);
    }
}
