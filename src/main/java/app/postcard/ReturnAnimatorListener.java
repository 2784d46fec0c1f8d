/*
 * Final stage of the card unlock animation, started by DialogDismissListener once the card has
 * shrunk back. It flies the card from where it now sits to the start coordinates recorded by
 * playUnlockAnimation. A nested listener then lowers the card, snaps its y to the fragment's
 * originalY, releases the isAnimating lock, re-enables pull-to-refresh and shows the hint text
 * again.
 */
package app.postcard;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.common.CommonUtils;

public final class ReturnAnimatorListener
implements Animator.AnimatorListener {
    public final PostcardListFragment fragment;
    public final View cardView;
    public final int originX;
    /**
     * Window-derived start coordinates from playUnlockAnimation, the target of the return flight.
     */
    public final int originY;

    public ReturnAnimatorListener(PostcardListFragment fragment, View cardView, int originX, int originY) {
        this.fragment = fragment;
        this.cardView = cardView;
        this.originX = originX;
        this.originY = originY;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int[] location = new int[2];
        View cardView = this.cardView;
        cardView.getLocationInWindow(location);
        int currentX = location[0];
        // The current position is converted with the same offsets playUnlockAnimation used for
        // startY, so both ends of the flight are in the same frame.
        int currentY = location[1] - (int) CommonUtils.dpToPx(56.0F)
                - CommonUtils.getStatusBarHeight(fragment.activity);
        AnimatorSet animatorSet = new AnimatorSet();
        // Both axes take 500 ms, so the nested listener fires once the card has landed.
        animatorSet.playTogether(ObjectAnimator.ofFloat(cardView, "x", new float[]{currentX, originX}).setDuration(500L),
                ObjectAnimator.ofFloat(cardView, "y", new float[]{currentY, originY}).setDuration(500L));
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public final void onAnimationCancel(Animator animator) {
            }

            @Override
            public final void onAnimationEnd(Animator animator) {
                ReturnAnimatorListener listener = ReturnAnimatorListener.this;
                // Z back to 1 undoes the raise to 20 from playUnlockAnimation.
                listener.cardView.setZ(1.0F);
                // The flight ends at originY, derived from window coordinates. This 50 ms step
                // moves y from there to the y recorded before the animation, so the card sits back
                // in its slot. x stays at originX.
                ObjectAnimator backAnimator = ObjectAnimator.ofFloat(listener.cardView, "y",
                        new float[]{listener.originY, listener.fragment.originalY});
                backAnimator.setDuration(50L);
                backAnimator.start();
                PostcardListFragment fragment = listener.fragment;
                // Clearing the lock here ends the tap-to-return sequence; only after this is a new
                // tap acted on.
                fragment.isAnimating = false;
                fragment.refreshLayout.setEnabled(true);
                TextView hintView = listener.cardView.findViewById(R.id.hit_TextView);
                if (hintView != null) {
                    hintView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public final void onAnimationRepeat(Animator animator) {
            }

            @Override
            public final void onAnimationStart(Animator animator) {
            }
        });
        animatorSet.start();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
