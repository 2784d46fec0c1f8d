/*
 * Once a Lottie composition has loaded, posts a DeferredAction to the InputHolder's root view and
 * starts the animation.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

import databinding.InputHolder;
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;

public final class AnimationReadyListener2 implements LottieOnCompositionLoadedListener {

    public final InputHolder host;
    public final CustomLottieAnimationView animationView;
    public final MonsterNamingDialog dialog;

    public AnimationReadyListener2(InputHolder host, CustomLottieAnimationView animationView, MonsterNamingDialog dialog) {
        this.host = host;
        this.animationView = animationView;
        this.dialog = dialog;
    }

    @Override
    public final void onCompositionLoaded(LottieComposition composition) {
        // post() queues the action on the view's message loop, so it runs after this callback
        // returns, which is after playAnimation() has been called.
        host.rootView.post(new DeferredAction(0, host, dialog));

        animationView.playAnimation();
    }
}
