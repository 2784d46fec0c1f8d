/*
 * Second stage of the unlock animation. After the card reaches the centre, it doubles the card's
 * scale over 500 ms and then shows an ImageShareDialog with the fragment's pictureUrl. The
 * dialog's DialogDismissListener receives this listener, the card and the start coordinates, and
 * runs the shrink and return stages. Each stage is started from the previous one's end callback,
 * so they run strictly one after another.
 */
package app.postcard;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import galdenia.mtel.loyalty.widgets.dialog.ImageShareDialog;

public final class ScaleUpAnimatorListener
implements Animator.AnimatorListener {
    public final PostcardListFragment fragment;
    public final View cardView;
    public final int originX;
    /**
     * originX and originY are not used here; they are passed on to DialogDismissListener for the
     * return flight.
     */
    public final int originY;

    public ScaleUpAnimatorListener(PostcardListFragment fragment, View cardView, int originX, int originY) {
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
        AnimatorSet animatorSet = new AnimatorSet();
        View cardView = this.cardView;
        animatorSet.playTogether(ObjectAnimator.ofFloat(cardView, "scaleX", new float[]{1.0F, 2.0F}).setDuration(500L),
                ObjectAnimator.ofFloat(cardView, "scaleY", new float[]{1.0F, 2.0F}).setDuration(500L));
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public final void onAnimationCancel(Animator animator) {
            }

            @Override
            public final void onAnimationEnd(Animator animator) {
                ScaleUpAnimatorListener listener = ScaleUpAnimatorListener.this;
                PostcardListFragment fragment = listener.fragment;
                // With the fragment detached, no dialog is shown and the chain stops here. The
                // return stages, and the release of isAnimating in them, then do not run.
                if (fragment.getActivity() == null) {
                    return;
                }
                ImageShareDialog dialog = new ImageShareDialog(fragment.getActivity(), fragment.pictureUrl);
                View cardView = listener.cardView;
                int originX = listener.originX;
                int originY = listener.originY;
                dialog.setOnDismissListener(new DialogDismissListener(listener, cardView, originX, originY));
                // cardName is set only from blessing cards in the click handler. An empty name
                // leaves the dialog's name text as the dialog created it.
                String cardName = fragment.cardName;
                if (!cardName.isEmpty()) {
                    dialog.nameText.setVisibility(View.VISIBLE);
                    dialog.nameText.setText(cardName);
                }
                dialog.show();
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
