/*
 * A one-shot timer that drives press-and-hold on a QuantityDialog. Each time it finishes, it steps
 * the quantity for the held button and starts a fresh timer with a shorter delay, until neither
 * button is held.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.os.CountDownTimer;

public final class RestartingCountDownTimer extends CountDownTimer {
    public final QuantityDialog dialog;


    @Override
    public final void onFinish() {
        QuantityDialog d = this.dialog;
        if (!d.decreaseHeld && d.increaseHeld) {
            d.increaseQuantity();
        }

        // Never steps below 1: at quantity 1, a held decrease does nothing.
        if (!d.increaseHeld && d.decreaseHeld && d.currentQuantity() > 1) {
            d.quantityInput.setText(String.valueOf(d.currentQuantity() - 1));
            d.updatePrice();
        }

        // Releasing both buttons stops the chain and resets the delay for the next hold. With both
        // buttons held, neither step runs, but the chain continues.
        if (!d.increaseHeld && !d.decreaseHeld) {
            d.repeatDelay = 1000L;
            return;
        }

        long originalDelay = d.repeatDelay;
        // The delay halves while it is above 100 ms: 1000, 500, 250, 125, then 62 (62.5
        // truncated), where it stays.
        if (originalDelay > 100L) {
            long newDelay = (long) (originalDelay * 0.5);
            d.repeatDelay = newDelay;
            originalDelay = newDelay;
        }

        this.cancel();
        // Duration and interval are equal, so each new timer does its work once, in onFinish,
        // after the delay.
        new RestartingCountDownTimer(d, originalDelay, originalDelay).start();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // no-op
    }

    public RestartingCountDownTimer(QuantityDialog dialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }
}
