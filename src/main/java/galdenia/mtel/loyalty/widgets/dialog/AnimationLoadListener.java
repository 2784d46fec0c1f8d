package galdenia.mtel.loyalty.widgets.dialog;

/**
 * Calls h() on the dialog's animation view whenever a result is delivered. The result is ignored.
 */
public final class AnimationLoadListener implements com.airbnb.lottie.h0_2 {
    public final AnimationActionDialog dialog;

    public AnimationLoadListener(AnimationActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(com.airbnb.lottie.h_2 result) {
        AnimationActionDialog d = dialog;
        d.animationView.playAnimation();
    }
}
