/*
 * Runnable with two tasks picked by kind. Kind 0 pops an ImageView into view by scaling both axes
 * from 0 to 1 together. Any other kind shows a TwoButtonDialog on the redeem callback owner's
 * context, with a device-connection error message and a retry button wired to
 * RedeemSecuxDismisser.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import galdenia.mtel.loyalty.widgets.dialog.RedeemSecuxCallback;
import galdenia.mtel.loyalty.widgets.dialog.RedeemSecuxDismisser;
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog;

public final class PopupAnimationRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PopupAnimationRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                View view = (ImageView) target;
                // The view is made visible before scaling, and both axes start
                // at 0 so it grows from nothing.
                view.setVisibility(View.VISIBLE);
                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", new float[]{0.0F, 1.0F});
                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", new float[]{0.0F, 1.0F});
                // Both animators run for 500 ms, so the axes stay in step and the view scales
                // uniformly.
                scaleXAnimator.setDuration(500L);
                scaleYAnimator.setDuration(500L);
                // A tension of 2.5 carries the scale past 1.0 before it settles back at 1.0,
                // giving a bounce; one interpolator instance serves both animators.
                OvershootInterpolator interpolator = new OvershootInterpolator(2.5F);
                scaleXAnimator.setInterpolator(interpolator);
                scaleYAnimator.setInterpolator(interpolator);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
                animatorSet.start();
                return;
            default:
                RedeemSecuxCallback callback = (RedeemSecuxCallback) target;
                TwoButtonDialog dialog = new TwoButtonDialog(callback.owner.context);
                dialog.messageView.setText("裝置連線異常，請向店員確認優惠券使用是否完成");
                // The negative button carries the retry label, and its dismisser is built from the
                // same callback that supplied the context.
                dialog.setNegativeButton("再試一次", new RedeemSecuxDismisser(callback));
                dialog.show();
                return;
        }
    }
}
