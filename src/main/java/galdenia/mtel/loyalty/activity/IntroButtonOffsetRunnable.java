/*
 * Runnable that lifts an intro-screen button by setting its bottom margin to the given offset plus
 * its own height, and marks the activity as handled once that succeeds.
 */
package galdenia.mtel.loyalty.activity;

import android.view.View;
import android.view.ViewGroup;
import galdenia.mtel.loyalty.R;

public final class IntroButtonOffsetRunnable implements Runnable {

    public final LottieAppIntroActivity activity;
    public final int offset;

    public IntroButtonOffsetRunnable(LottieAppIntroActivity activity, int offset) {
        this.activity = activity;
        this.offset = offset;
    }

    @Override
    public void run() {
        View btn = activity.findViewById(R.id.intro_button_offset_runnable_btn);
        if (btn != null) {
            ViewGroup.LayoutParams lp = btn.getLayoutParams();
            ViewGroup.MarginLayoutParams mlp = null;

            if (lp instanceof ViewGroup.MarginLayoutParams) {
                mlp = (ViewGroup.MarginLayoutParams) lp;
            }

            // 只有 MarginLayoutParams 才能調整下邊距
            if (mlp != null) {
                // Example: an offset of 40 and a measured height of 120 give a bottom margin of
                // 160; a button not yet laid out reports height 0, so the margin is just the
                // offset.
                mlp.bottomMargin = offset + btn.getHeight();
                btn.setLayoutParams(mlp);
                // handled stays unchanged when the button is missing or lacks margin params.
                activity.handled = true;
            }
        }
    }
}
