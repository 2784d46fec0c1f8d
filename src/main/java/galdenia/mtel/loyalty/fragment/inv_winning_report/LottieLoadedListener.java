/*
 * Marks the lottery fragment as spinning as soon as its Lottie composition has loaded.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

public final class LottieLoadedListener implements LottieOnCompositionLoadedListener {

    public final InvWinningReportLotteryFragment fragment;

    public LottieLoadedListener(InvWinningReportLotteryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompositionLoaded(LottieComposition lottieComposition) {
        // Sets the fragment's own isSpinning field, which is separate from the ViewModel's
        // isSpinning observable.
        fragment.isSpinning = true;
    }
}
