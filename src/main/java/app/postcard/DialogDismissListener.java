/*
 * Reverses the dialog step of the card unlock animation. When the ImageShareDialog shown by
 * ScaleUpAnimatorListener is dismissed, the card shrinks from double size back to normal over 500
 * ms. ReturnAnimatorListener then moves it back to its grid slot.
 */
package app.postcard;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.view.View;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final ScaleUpAnimatorListener listener;
    public final View cardView;
    /**
     * originX and originY are the window-derived start coordinates computed in
     * playUnlockAnimation, passed on unchanged to the return step.
     */
    public final int originX;
    public final int originY;

    public DialogDismissListener(ScaleUpAnimatorListener listener, View cardView, int originX, int originY) {
        this.listener = listener;
        this.cardView = cardView;
        this.originX = originX;
        this.originY = originY;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Only the fragment is taken from the ScaleUpAnimatorListener; the card and coordinates
        // come from this listener's own fields.
        PostcardListFragment fragment = listener.fragment;
        AnimatorSet animatorSet = new AnimatorSet();
        View cardView = this.cardView;
        animatorSet.playTogether(ObjectAnimator.ofFloat(cardView, "scaleX", new float[]{2.0F, 1.0F}).setDuration(500L),
                ObjectAnimator.ofFloat(cardView, "scaleY", new float[]{2.0F, 1.0F}).setDuration(500L));
        animatorSet.addListener(new ReturnAnimatorListener(fragment, cardView, originX, this.originY));
        animatorSet.start();
    }
}
