/*
 * Runnable that shows the banner web view and its close button, wires the close click, and slides
 * the web view into place; if anything throws, it hides the banner instead.
 */
package galdenia.mtel.loyalty.activity;

import android.view.View;
import android.view.animation.OvershootInterpolator;

public final class MainToolbarRevealRunnable implements Runnable {

    public final MainActivity activity;

    public MainToolbarRevealRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            int defaultFlag = MainActivity.ZERO_CODE;

            activity.webView.setVisibility(View.VISIBLE);
            activity.bannerCloseView.setVisibility(View.VISIBLE);
            activity.bannerCloseView.setOnClickListener(
                    new BannerCloseTask(activity, 0)
            );

            // Animates translationY back to 0 over 500 ms with an overshoot tension of 1.0, so the
            // view goes slightly past its resting place before settling;
            // BannerAnimationEndListener receives the animation callbacks.
            activity.webView.animate()
                    .translationY(0.0f)
                    .setDuration(500L)
                    .setInterpolator(new OvershootInterpolator(1.0f))
                    .setListener(new BannerAnimationEndListener(activity))
                    .start();

        } catch (Exception e) {
            // 顯示失敗時直接關閉 WebView
            activity.hideBannerWebView(true);
        }
    }
}
