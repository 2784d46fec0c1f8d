/*
 * Once started, the timer waits about 1.5 seconds and then starts the stored animation on the
 * stored layout. Its ticks do nothing.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices;

import android.os.CountDownTimer;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class BlinkAnimationTimer extends CountDownTimer {
    public final ConstraintLayout layout;
    public final Animation animation;

    public BlinkAnimationTimer(ConstraintLayout constraintLayout, Animation animation) {
        // The total is 1500 ms and the tick interval is 1000 ms. Only the total matters, because
        // onTick is empty.
        super(1500, 1000);
        this.layout = constraintLayout;
        this.animation = animation;
    }

    public final void onFinish() {
        this.layout.startAnimation(this.animation);
    }

    public final void onTick(long j) {
    }
}
