/*
 * When a Lottie load fails, runs the fragment's dismiss runnable right away instead of waiting for
 * its scheduled time.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report;

import android.os.Handler;

import com.airbnb.lottie.LottieListener;

public final class LottieErrorListener implements LottieListener<Throwable> {

    public final InvWinningReportLotteryFragment fragment;

    public LottieErrorListener(InvWinningReportLotteryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Throwable throwable) {
        Handler handler = fragment.handler;
        Runnable dismissRunnable = fragment.dismissRunnable;
        // Removing pending copies first means the runnable is queued once, at the front of normal
        // posting, rather than also firing later from an earlier delayed post.
        handler.removeCallbacks(dismissRunnable);
        handler.post(dismissRunnable);
    }
}
