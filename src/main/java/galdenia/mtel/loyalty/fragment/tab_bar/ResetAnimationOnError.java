/*
 * Handles a failed Lottie load by stopping the given view's animation and setting its progress to
 * 0, which leaves it on the first frame.
 */
package galdenia.mtel.loyalty.fragment.tab_bar;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;

public final class ResetAnimationOnError implements LottieListener<Throwable> {

    public final LottieAnimationView animationView;

    public ResetAnimationOnError(LottieAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override
    public final void onResult(Throwable error) {
        LottieAnimationView view = this.animationView;
        view.cancelAnimation();
        view.setProgress(0f);
    }
}
