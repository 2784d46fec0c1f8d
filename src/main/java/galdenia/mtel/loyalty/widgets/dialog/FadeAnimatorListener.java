/*
 * Swaps the preview dialog's message and animation views around an animation run: the message
 * hides at start and comes back when the animation ends or is cancelled.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.animation.Animator;
import android.view.View;

public final class FadeAnimatorListener implements Animator.AnimatorListener {
    public final AnimationPreviewDialog dialog;

    public FadeAnimatorListener(AnimationPreviewDialog closeClickListener) {
        this.dialog = closeClickListener;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Cancelling shows the message just as ending does, so an interrupted run does not leave
        // it hidden.
        this.dialog.messageText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.dialog.messageText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        AnimationPreviewDialog closeClickListener = this.dialog;
        closeClickListener.messageText.setVisibility(View.GONE);
        closeClickListener.animationView.setVisibility(View.VISIBLE);
    }
}
