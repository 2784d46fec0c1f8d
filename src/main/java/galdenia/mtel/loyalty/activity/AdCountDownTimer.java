/*
 * Ticks once a second to show the remaining ad watch time and, when time runs out, hides the
 * countdown and makes the confirm button clickable with its filled background. Each tick writes
 * the remaining time back into the activity, so a timer started later resumes from that point.
 */
package galdenia.mtel.loyalty.activity;

import android.os.CountDownTimer;
import android.view.View;

import galdenia.mtel.loyalty.R;

public final class AdCountDownTimer extends CountDownTimer {

    public final AdWebActivity activity;

    public AdCountDownTimer(AdWebActivity activity, long millisInFuture) {
        super(millisInFuture, 1000); // 1sec
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Saved so RestartTimerAction and the next page finish can start a new timer from here
        // instead of from the full length; the int cast holds for spans under about 24 days.
        activity.remainingMillis = (int) millisUntilFinished;
        // Rounds to whole seconds, e.g. 4600 ms left shows 5 and 4400 ms shows 4.
        activity.countdownView.setText(activity.getString(R.string.label_count_down_to_spare, Math.round((double) millisUntilFinished/1000)));
    }

    @Override
    public final void onFinish() {
        // Enabling the button here is what unlocks giveCoin; until then onCreate keeps it grey and
        // unclickable.
        activity.countdownView.setVisibility(View.INVISIBLE);
        activity.confirmButton.setBackground(activity.activity.getDrawable(R.drawable.rectangle_fill_btn));
        activity.confirmButton.setClickable(true);
    }

}
