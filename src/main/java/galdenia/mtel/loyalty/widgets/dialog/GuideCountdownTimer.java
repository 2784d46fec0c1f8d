/*
 * Counts down the guide video in one-second ticks, showing whole seconds left and copying the
 * remaining milliseconds back to the dialog so a new timer can resume from there; when it ends it
 * hides the countdown, turns the bottom bar blue and clickable, and marks the timer finished.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;
import galdenia.mtel.loyalty.R;

public final class GuideCountdownTimer extends CountDownTimer {
    public final GuideVideoDialog owner;

    public GuideCountdownTimer(GuideVideoDialog owner, long countdownTimerLength) {
        super(countdownTimerLength, 1000L);
        this.owner = owner;
    }

    @Override
    public final void onFinish() {
        GuideVideoDialog owner = this.owner;
        owner.countdownText.setVisibility(View.INVISIBLE);
        owner.bottomBar.setBackground(owner.context.getDrawable(R.drawable.shape_btn_blue));
        owner.bottomBar.setClickable(true);
        owner.isTimerFinished = true;
    }

    @Override
    public final void onTick(long countdownTime) {
        this.owner.remainingTime = (int) countdownTime;
        TextView countdownText = this.owner.countdownText;
        Context context = this.owner.context;
        // Rounds to the nearest second: 4500 ms gives 4.5 and shows 5, while 4400 ms shows 4.
        double let = countdownTime / 1000.0D;
        countdownText.setText(context.getString(R.string.guide_countdown_seconds, Math.round(let)));
    }
}
