/*
 * Forwards each loaded LottieComposition from Lottie's result callback to
 * InvWinningReportViewModel.setLottieComposition.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report.viewModel;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

/**
 * 接收 Lottie 動畫的載入結果，存入 InvWinningReportViewModel。
 */
public final class InvWinningReportResultListener implements LottieListener<LottieComposition> {
    /**
     * The view model that receives the composition, fixed at construction and shared by every
     * callback this listener receives.
     */
    public final InvWinningReportViewModel viewModel;

    public InvWinningReportResultListener(InvWinningReportViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Each result overwrites the stored composition.
     */
    @Override
    public final void onResult(LottieComposition o) {
        viewModel.setLottieComposition(o);
    }
}
