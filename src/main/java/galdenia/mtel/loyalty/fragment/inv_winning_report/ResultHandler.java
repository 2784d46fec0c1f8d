/*
 * Lottie failure listener serving two fragments, chosen by kind, with target cast to the matching
 * type.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieListener;

import galdenia.mtel.loyalty.fragment.tab_bar.NewHomeFragment;

public final class ResultHandler implements LottieListener<Throwable> {

    // 類型說明：
    // 0 -> InvWinningReportEntryFragment 的動畫載入失敗處理
    // 其他 -> NewHomeFragment.refreshHome
    public final int kind;
    public final Fragment target;

    public ResultHandler(Fragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(Throwable preDrawGiftViewModel) {
        switch (kind) {
            case 0:
                InvWinningReportEntryFragment applyingFragment1 =
                        (InvWinningReportEntryFragment)
                        target;
                if (preDrawGiftViewModel != null) {
                    preDrawGiftViewModel.getMessage();
                }
                // Navigation runs only when canUpdateUi allows it, so a failure arriving at a time
                // it rejects does nothing.
                if (applyingFragment1.canUpdateUi()) {
                    applyingFragment1.navigateNext();
                }
                return;
            default:
                NewHomeFragment applyingFragment2 =
                        (NewHomeFragment) target;
                // Any kind other than 0 ignores the error and refreshes the home fragment.
                applyingFragment2.refreshHome();
                return;
        }
    }
}
