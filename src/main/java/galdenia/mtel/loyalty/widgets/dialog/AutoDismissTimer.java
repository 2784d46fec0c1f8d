/*
 * Closes the given TreasureBoxDialog four seconds after the timer is started; the once-a-second
 * ticks do nothing.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.os.CountDownTimer;

public final class AutoDismissTimer extends CountDownTimer {
   public final TreasureBoxDialog dialog;

   public AutoDismissTimer(TreasureBoxDialog dialog) {
      // 4000 ms in total, with a 1000 ms tick interval.
      super(4000L, 1000L);
      this.dialog = dialog;
   }

   @Override
   public final void onFinish() {
      this.dialog.dismiss();
   }

   @Override
   public final void onTick(long millisUntilFinished) {}
}
