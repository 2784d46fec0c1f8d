/*
 * Restarts the scratch dialog's animation once a Lottie composition has loaded: it clears earlier
 * animator listeners and the click handler, plays, then attaches a ScratchAnimatorListener bound
 * to the same ScratchInfoCallback.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

public final class AnimationLoadedListener implements LottieOnCompositionLoadedListener {
   public final ScratchInfoCallback parent;

   public AnimationLoadedListener(ScratchInfoCallback parent) {
      this.parent = parent;
   }

   @Override
   public final void onCompositionLoaded(LottieComposition composition) {
      ScratchInfoCallback callback = this.parent;
      ScratchCardDialog2 dialog = callback.dialog;
      // Clearing first stops listeners from an earlier load firing alongside the new one.
      dialog.animationView.removeAllAnimatorListeners();
      dialog.animationView.setOnClickListener(null);
      dialog.animationView.playAnimation();
      dialog.animationView.addAnimatorListener(new ScratchAnimatorListener(callback));
   }
}
