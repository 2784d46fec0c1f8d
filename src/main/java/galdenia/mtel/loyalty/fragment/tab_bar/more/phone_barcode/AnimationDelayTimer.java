/*
 * Delays a view animation by a four-second countdown, then starts the animation on the layout. The
 * per-second ticks do nothing, and nothing happens until start() is called on the timer.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode;

import android.os.CountDownTimer;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Starts the animation on the layout once a 4 second countdown has finished.
 */
public final class AnimationDelayTimer extends CountDownTimer {
    public final ConstraintLayout layout;
    public final Animation animation;

    public AnimationDelayTimer(ConstraintLayout layout, Animation animation) {
        // 4000 ms in total with a 1000 ms interval, so onFinish runs about four seconds after
        // start(); the interval only paces the empty onTick calls.
        super(4000L, 1000L);
        this.layout = layout;
        this.animation = animation;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        this.layout.startAnimation(this.animation);
    }
}
