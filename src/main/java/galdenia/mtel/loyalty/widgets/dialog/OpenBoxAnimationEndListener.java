/*
 * Animator listener that makes the LotteryAnimationDialog call its open-box API when the opening
 * animation ends. This sequences the server request after playback; other animator events keep the
 * base listener's behaviour.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.animation.Animator;

import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.BaseAnimatorListener;

public final class OpenBoxAnimationEndListener extends BaseAnimatorListener {
   public final LotteryAnimationDialog parent;

   public OpenBoxAnimationEndListener(LotteryAnimationDialog parent) {
      super();
      this.parent = parent;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      int index = LotteryAnimationDialog.INITIAL_INDEX;
      this.parent.openBox();
   }
}
