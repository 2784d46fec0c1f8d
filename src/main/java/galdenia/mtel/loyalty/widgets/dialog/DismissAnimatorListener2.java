/*
 * Closes a HarvestSlaveDialog when its animation ends. The dialog's listener, if set, is told
 * first and the dialog is dismissed after; start, repeat and cancel events are ignored.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.animation.Animator;

import listener.DialogDismissListener;

public final class DismissAnimatorListener2 implements Animator.AnimatorListener {
    public final HarvestSlaveDialog owner;

    public DismissAnimatorListener2(HarvestSlaveDialog harvestSlaveDialog) {
        owner = harvestSlaveDialog;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        HarvestSlaveDialog dialog = owner;
        DialogDismissListener dismissListener = dialog.listener;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        // Android animators also call onAnimationEnd after a cancel, so a cancelled animation
        // still closes the dialog.
        dialog.dismiss();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
