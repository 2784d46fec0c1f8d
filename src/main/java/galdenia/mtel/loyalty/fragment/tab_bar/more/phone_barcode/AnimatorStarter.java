/*
 * Ties a view Animation to a ValueAnimator: set as the animation's listener, it starts the
 * animator when the animation begins, so both run together, while repeat and end events are
 * ignored.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode;

import android.animation.ValueAnimator;
import android.view.animation.Animation;

/**
 * Starts the animator as soon as the observed animation starts.
 */
public final class AnimatorStarter implements Animation.AnimationListener {
    public final ValueAnimator animator;

    public AnimatorStarter(ValueAnimator animator) {
        this.animator = animator;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Runs each time the observed animation is started, so every new start of the animation
        // starts the animator again.
        this.animator.start();
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }
}
