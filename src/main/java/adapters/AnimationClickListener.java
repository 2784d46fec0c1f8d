/*
 * Click handler that starts playback of the CustomLottieAnimationView passed to its constructor;
 * the clicked view itself is ignored, so any view can trigger it.
 */
package adapters;

import android.view.View;

import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;

public final class AnimationClickListener implements View.OnClickListener {
    public final CustomLottieAnimationView animationView;

    public AnimationClickListener(CustomLottieAnimationView customLottieAnimationView) {
        this.animationView = customLottieAnimationView;
    }

    @Override
    public final void onClick(View view) {
        this.animationView.playAnimation();
    }
}
