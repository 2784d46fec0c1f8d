package galdenia.mtel.loyalty.widgets.dialog;

import android.animation.Animator;
import android.view.View;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.common.CommonUtils;

/**
 * Runs when the lottery box reveal animation ends and switches the dialog to its opened state.
 */
public final class RevealAnimatorListener implements Animator.AnimatorListener {
    public final LotteryBoxDialog dialog;

    public RevealAnimatorListener(LotteryBoxDialog lotteryBoxDialog) {
        dialog = lotteryBoxDialog;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        LotteryBoxDialog dialog = this.dialog;
        // While opened is true, the secondary button closes the dialog instead of calling
        // openLotteryBox again.
        dialog.opened = true;
        // setupViews re-inflates the box layout with the unopened description. The lines below
        // then replace it with the opened texts.
        dialog.setupViews();

        dialog.primaryButton.setVisibility(View.VISIBLE);
        CommonUtils.setHtmlText(dialog.descriptionView, dialog.lotteryBoxInfo.getBoxopened_description());
        dialog.secondaryButton.setText(dialog.context.getString(R.string.common_close));
        dialog.primaryButton.setText(dialog.context.getString(R.string.lottery_box_see_rewards));
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
