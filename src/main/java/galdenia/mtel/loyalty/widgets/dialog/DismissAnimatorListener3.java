/*
 * An animator listener that, when an animation ends, notifies the dialog's presenter if one is set
 * and then dismisses the SpurMonsterDialog. Start, cancel and repeat are ignored.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.animation.Animator;

import listener.DialogDismissListener;

public final class DismissAnimatorListener3 implements Animator.AnimatorListener {

    public final SpurMonsterDialog dialog;

    public DismissAnimatorListener3(SpurMonsterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Android calls onAnimationEnd after a cancel too, so a cancelled animation still notifies
        // and dismisses.
        SpurMonsterDialog dialog = this.dialog;
        DialogDismissListener dialogDismissListener = dialog.presenter;
        if (dialogDismissListener != null)
            dialogDismissListener.onDismiss();
        dialog.dismiss();
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
