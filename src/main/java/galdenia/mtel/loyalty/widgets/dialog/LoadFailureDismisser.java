/*
 * Lottie failure listener that closes the MonsterNamingDialog when its animation fails to load;
 * the error itself is not inspected.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import com.airbnb.lottie.LottieListener;

public final class LoadFailureDismisser implements LottieListener<Throwable> {
   public final MonsterNamingDialog dialog;

   public LoadFailureDismisser(MonsterNamingDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onResult(Throwable result) {
      Throwable error = result;
      this.dialog.dismiss();
   }
}
