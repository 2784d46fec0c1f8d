package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;

/**
 * Binding that keeps its root and one animation view, both stored as passed with no null checks.
 */
public final class AnimationItemBinding implements ViewBinding {
    /** The root view of this binding. */
    public final ConstraintLayout rootView;

    /** The animation view of this binding. */
    public final CustomLottieAnimationView animationView;

    /**
     * Creates a new animation item binding.
     *
     * @param rootView       the root view
     * @param animationView  the animation view
     */
    public AnimationItemBinding(
            ConstraintLayout rootView,
            CustomLottieAnimationView animationView) {
        this.rootView = rootView;
        this.animationView = animationView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
