/*
 * Lottie failure listener that closes the scratch dialog, reached through its ScratchInfoCallback,
 * when an animation fails to load; the error itself is ignored.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import com.airbnb.lottie.LottieListener;

public final class OuterDismissListener implements LottieListener<Throwable> {
   public final ScratchInfoCallback parent;

   public OuterDismissListener(ScratchInfoCallback parent) {
      this.parent = parent;
   }

   @Override
   public final void onResult(Throwable result) {
      Throwable error = result;
      this.parent.dialog.dismiss();
   }
}
