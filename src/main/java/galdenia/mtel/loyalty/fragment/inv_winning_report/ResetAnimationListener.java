/*
 * When the pass-through animation fails to load, clears the spinning flag and shows the static
 * wheel image.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report;

import com.airbnb.lottie.LottieListener;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;

public final class ResetAnimationListener implements LottieListener<Throwable> {

    public final InvWinningReportPassThroughFragment fragment;
    public final CustomLottieAnimationView lottieView;

    public ResetAnimationListener(
            InvWinningReportPassThroughFragment fragment,
            CustomLottieAnimationView lottieView) {
        this.fragment = fragment;
        this.lottieView = lottieView;
    }

    @Override
    public void onResult(Throwable throwable) {
        // Clearing the flag first means observers see the spin end even if setting the image
        // fails.
        fragment.getViewModel().isSpinning.set(false);
        // The static drawable replaces the animation that could not be loaded.
        lottieView.setImageResource(R.drawable.pic_winning_rotary_default);
    }

}
