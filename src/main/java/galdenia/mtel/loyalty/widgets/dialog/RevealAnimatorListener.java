/*
 * Animator listener used in one of two modes. With a ScratchCardDialog it shows the tap hint while
 * the reveal plays and swaps to the static card when the reveal ends or is cancelled. With a
 * LotteryBoxDialog it acts only at the end, switching the box to its opened views and texts.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.animation.Animator;
import android.view.View;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.common.CommonUtils;

public final class RevealAnimatorListener implements Animator.AnimatorListener {
    public final ScratchCardDialog dialog;
    // Set instead of dialog when the listener runs the lottery box reveal.
    public final LotteryBoxDialog boxDialog;

    public RevealAnimatorListener(ScratchCardDialog scratchCardDialog) {
        this.dialog = scratchCardDialog;
        this.boxDialog = null;
    }

    public RevealAnimatorListener(LotteryBoxDialog lotteryBoxDialog) {
        this.dialog = null;
        this.boxDialog = lotteryBoxDialog;
    }

    /**
     * Runs when the lottery box reveal animation ends and switches the box dialog to its opened state.
     */
    private void onBoxRevealEnd() {
        LotteryBoxDialog dialog = this.boxDialog;
        // opened is set before setupViews runs, so the rebuild already sees the opened state.
        dialog.opened = true;
        dialog.setupViews();

        // The button and description are set after setupViews, so these values are the ones left
        // on screen.
        dialog.primaryButton.setVisibility(View.VISIBLE);
        CommonUtils.setHtmlText(dialog.descriptionView, dialog.lotteryBoxInfo.getBoxopened_description());
        dialog.secondaryButton.setText(dialog.context.getString(R.string.common_close));
        dialog.primaryButton.setText(dialog.context.getString(R.string.lottery_box_see_rewards));
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // In box mode, start and cancel do nothing.
        if (boxDialog != null) return;
        // The hint is visible only while the animation plays.
        this.dialog.tapHint.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (boxDialog != null) {
            onBoxRevealEnd();
            return;
        }
        // The static card layout is inflated first; the hint is then hidden.
        this.dialog.showStaticCard();
        this.dialog.tapHint.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {}

    @Override
    public final void onAnimationCancel(Animator animator) {
        // A cancelled scratch animation ends the same way as a finished one.
        if (boxDialog != null) return;
        this.dialog.showStaticCard();
        this.dialog.tapHint.setVisibility(View.GONE);
    }
}
