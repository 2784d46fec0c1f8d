package galdenia.mtel.loyalty.widgets.dialog;

import android.animation.Animator;

public final class RevealAnimatorListener implements Animator.AnimatorListener {
    public final ScratchCardDialog dialog;

    public RevealAnimatorListener(ScratchCardDialog scratchCardDialog) {
        this.dialog = scratchCardDialog;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // The hint is visible (0 is View.VISIBLE) only while the animation plays.
        this.dialog.tapHint.setVisibility(0);
    }

    /**
     * Ending and cancelling both switch to the static card and hide the hint (8 is View.GONE).
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        this.dialog.showStaticCard();
        this.dialog.tapHint.setVisibility(8);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {}

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.dialog.showStaticCard();
        this.dialog.tapHint.setVisibility(8);
    }
}
