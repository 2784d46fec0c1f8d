/*
 * Lets a tap skip the treasure box animation: while the Lottie view is still playing, the close
 * view is hidden and the animation jumps to its last frame. A tap when nothing is playing does
 * nothing.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimationResetClickListener implements View.OnClickListener {
    public final TreasureBoxDialog owner;

    public AnimationResetClickListener(TreasureBoxDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void onClick(View view) {
        TreasureBoxDialog dialog = owner;
        LottieAnimationView animationView = dialog.treasureAnimation;
        if (animationView != null && animationView.isAnimating()) {
            View closeView = dialog.closeButton;
            if (closeView != null) {
                closeView.setVisibility(View.GONE);
            }
            LottieAnimationView currentAnimation = dialog.treasureAnimation;
            if (currentAnimation != null) {
                // getMaxFrame returns a float, so the cast truncates it to the whole frame number
                // that setFrame takes.
                currentAnimation.setFrame((int) currentAnimation.getMaxFrame());
            }
        }
    }
}
