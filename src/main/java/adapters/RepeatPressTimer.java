/*
 * Drives repeated clicks while a guess button is held. It is a countdown whose onTick does
 * nothing. In onFinish it clicks the view when exactly one of the holder's pressed and longPressed
 * flags is set. If both flags are clear, it resets the delay to 1000 ms and stops. Otherwise it
 * shortens the delay and starts a fresh timer with it. Traced from 1000 ms, the waits are 1000,
 * 500, 250, 125, then 62 (62.5 truncated) for every round after that.
 */
package adapters;

import android.os.CountDownTimer;
import android.view.View;

public final class     RepeatPressTimer extends CountDownTimer {
    public final MonsterGuessAdapter adapterRef;
    public final MonsterGuessAdapter.MonsterGuessViewHolder holder;
    public final View view;

    public RepeatPressTimer(MonsterGuessAdapter adapter, long millisInFuture, long countDownInterval, MonsterGuessAdapter.MonsterGuessViewHolder holder, View view) {
        super(millisInFuture, countDownInterval);
        this.adapterRef = adapter;
        this.holder = holder;
        this.view = view;
    }

    // Repeats the click while the button is held, halving the delay each round until it is 100 ms or less.
    @Override
    public final void onFinish() {
        MonsterGuessAdapter.MonsterGuessViewHolder viewHolder = this.holder;
        boolean pressed = viewHolder.pressed;
        View view = this.view;
        // These two checks click only when exactly one flag is set; with both set no click
        // happens, but the chain still continues.
        if (!pressed && viewHolder.longPressed) {
            view.performClick();
        }
        if (!viewHolder.longPressed && viewHolder.pressed) {
            view.performClick();
        }
        if (!viewHolder.pressed && !viewHolder.longPressed) {
            // Only the end of a chain restores the delay, so the next long press starts slow
            // again.
            viewHolder.repeatDelay = 1000L;
            return;
        }
        long repeatDelay = viewHolder.repeatDelay;
        if (repeatDelay > 100) {
            // The halved delay is stored on the holder, where GuessLongPressListener also reads
            // it.
            viewHolder.repeatDelay = (long) (repeatDelay * 0.5);
        }
        // Each round starts a new timer instead of reusing this one, so the interval can change.
        cancel();
        long nextDelay = viewHolder.repeatDelay;
        new RepeatPressTimer(adapterRef, nextDelay, nextDelay, viewHolder, view).start();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
