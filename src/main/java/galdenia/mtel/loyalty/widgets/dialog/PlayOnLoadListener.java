/*
 * Starts playback of the given CustomLottieAnimationView when a composition finishes loading. It
 * ties playback to the load event rather than to when the source is set, and does not use the
 * loaded composition itself.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;

public final class PlayOnLoadListener implements LottieOnCompositionLoadedListener {
   public final CustomLottieAnimationView animationView;

   public PlayOnLoadListener(CustomLottieAnimationView animationView) {
      this.animationView = animationView;
   }

   @Override
   public final void onCompositionLoaded(LottieComposition composition) {
      this.animationView.playAnimation();
   }
}
