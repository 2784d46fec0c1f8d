/*
 * A CountDownTimer with one-second ticks for a resend-code step. Each tick stores the remaining
 * milliseconds on the dialog and, while the agree button is disabled, shows the remaining seconds
 * in the timer text. On finish it shows the resend text, lets the text view size itself, and
 * enables the button with a sky-blue background.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.GuideMissionBinding;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.ImageTextView;

import kotlin.math.MathKt;

public final class SendCodeCountDownTimer extends CountDownTimer {

    public final GuideMissionDialog2 dialog;

    public final GuideMissionBinding binding;

    public SendCodeCountDownTimer(GuideMissionDialog2 guideMissionDialog2, GuideMissionBinding guideMissionBinding, long millis) {
        // millis is the total duration; ticks arrive every 1000 ms.
        super(millis, 1000L);
        this.dialog = guideMissionDialog2;
        this.binding = guideMissionBinding;
    }

    @Override
    public final void onFinish() {
        String string;
        GuideMissionBinding guideMissionBinding = this.binding;
        ImageTextView imageTextView = guideMissionBinding.timerText;
        Context context = imageTextView.getContext();
        // With a null context the text is set to null.
        if (context == null || (string = context.getString(R.string.send_code_resend)) == null) {
            string = null;
        }
        imageTextView.setText(string);
        ViewGroup.LayoutParams layoutParams = imageTextView.getLayoutParams();
        // WRAP_CONTENT, so the finished text sets its own width.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        imageTextView.setLayoutParams(layoutParams);
        imageTextView.requestLayout();
        View button = guideMissionBinding.agreeButton;
        button.setEnabled(true);
        // The button background is swapped only here, when the countdown ends.
        button.setBackground(button.getContext().getDrawable(R.drawable.shape_bg_sky_blue_radius23));
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        String string;
        GuideMissionDialog2 guideMissionDialog2 = this.dialog;
        // Stores milliseconds, narrowed from long to int.
        guideMissionDialog2.realSeconds = (int) millisUntilFinished;
        GuideMissionBinding guideMissionBinding = this.binding;
        View button = guideMissionBinding.agreeButton;
        // Once the button is enabled, ticks only update realSeconds and leave the text alone.
        if (button.isEnabled()) {
            return;
        }
        ImageTextView imageTextView = guideMissionBinding.timerText;
        if (imageTextView != null) {
            Context context = guideMissionDialog2.getContext();
            if (context != null) {
                // Rounds to the nearest second: 4600 ms shows 5, and 4400 ms shows 4.
                string = context.getString(R.string.send_code_countdown, Integer.valueOf(MathKt.roundToInt(millisUntilFinished / 1000.0)));
            } else {
                string = null;
            }
            imageTextView.setText(string);
        }
    }
}
