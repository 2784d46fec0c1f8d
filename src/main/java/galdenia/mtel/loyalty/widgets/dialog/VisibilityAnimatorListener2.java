/*
 * Ties the AnimationDialog's replay button to animation state: it is hidden when playback starts
 * and shown again when playback ends or is cancelled. Repeats leave it unchanged.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.animation.Animator;
import android.view.View;

public final class VisibilityAnimatorListener2 implements Animator.AnimatorListener {
   public final AnimationDialog dialog;

   public VisibilityAnimatorListener2(AnimationDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
      this.dialog.replayButton.setVisibility(View.VISIBLE);
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      this.dialog.replayButton.setVisibility(View.VISIBLE);
   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      // GONE rather than INVISIBLE, so the button also gives up its layout space during playback.
      this.dialog.replayButton.setVisibility(View.GONE);
   }
}
