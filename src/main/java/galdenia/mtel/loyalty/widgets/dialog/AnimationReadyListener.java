/*
 * Starts the scratch card animation once its Lottie composition has loaded, and makes the dialog
 * itself the click handler for the animation view.
 */
package galdenia.mtel.loyalty.widgets.dialog;

public final class AnimationReadyListener implements com.airbnb.lottie.LottieOnCompositionLoadedListener {
    public final ScratchCardDialog2 owner;

    public AnimationReadyListener(ScratchCardDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompositionLoaded(com.airbnb.lottie.LottieComposition composition) {
        ScratchCardDialog2 owner = this.owner;
        // Clears earlier animator listeners so none of them react to this new run.
        owner.animationView.removeAllAnimatorListeners();
        owner.animationView.setOnClickListener(owner);
        owner.animationView.playAnimation();
    }
}
