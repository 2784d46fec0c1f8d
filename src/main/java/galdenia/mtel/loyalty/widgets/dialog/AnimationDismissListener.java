/*
 * A Lottie listener that dismisses the AnimationActionDialog it was built with when it receives a
 * Throwable. The Throwable itself is not examined.
 */
package galdenia.mtel.loyalty.widgets.dialog;

public final class AnimationDismissListener implements com.airbnb.lottie.LottieListener<Throwable> {
    public final AnimationActionDialog dialog;

    public AnimationDismissListener(AnimationActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResult(Throwable obj) {
        Throwable throwable = obj;
        dialog.dismiss();
    }
}
