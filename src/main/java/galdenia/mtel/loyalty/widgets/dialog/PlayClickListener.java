package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;

import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;

/**
 * Forwards every click to playAnimation() on the given view; the clicked view is ignored.
 */
public final class PlayClickListener implements View.OnClickListener {
    public final CustomLottieAnimationView view;

    public PlayClickListener(CustomLottieAnimationView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        this.view.playAnimation();
    }
}
