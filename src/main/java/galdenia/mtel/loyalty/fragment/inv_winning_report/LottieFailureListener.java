/*
 * When the lottery animation fails to load, shows a static wheel image, detaches the repeat
 * listener and marks the ViewModel as not spinning.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report;

import com.airbnb.lottie.LottieListener;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;

import java.util.Objects;

public final class LottieFailureListener implements LottieListener<Throwable> {

    public final CustomLottieAnimationView view;
    public final LotteryAnimationRepeatListener repeatListener;
    public final InvWinningReportLotteryFragment fragment;

    public LottieFailureListener(
            CustomLottieAnimationView view,
            LotteryAnimationRepeatListener repeatListener,
            InvWinningReportLotteryFragment fragment) {
        this.view = view;
        this.repeatListener = repeatListener;
        this.fragment = fragment;
    }

    @Override
    public void onResult(Throwable throwable) {
        Objects.toString(throwable);
        // Falls back to a static drawable so the view is not left empty.
        view.setImageResource(R.drawable.pic_winning_rotary_default);
        // Without this the repeat listener would stay attached to a view that no longer animates.
        view.removeAnimatorListener(repeatListener);
        // Clearing the ViewModel flag lets whatever observes it treat the spin as over.
        fragment.getViewModel().isSpinning.set(false);
    }
}
