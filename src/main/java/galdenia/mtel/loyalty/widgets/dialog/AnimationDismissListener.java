package galdenia.mtel.loyalty.widgets.dialog;

/**
 * Closes the dialog when a result arrives. The object must be a Throwable, or the cast throws.
 */
public final class AnimationDismissListener implements com.airbnb.lottie.g0_2 {
    public final AnimationActionDialog dialog;

    public AnimationDismissListener(AnimationActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResult(Object obj) {
        Throwable throwable = (Throwable) obj;
        dialog.dismiss();
    }
}
