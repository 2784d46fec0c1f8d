/*
 * When the composition has loaded, either shows the ScratchCardDialog's static card or plays its
 * animationView. The choice comes from CommonUtils.isAnimationEnabled on the dialog's context:
 * true leads to showStaticCard, and false starts playback.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import com.airbnb.lottie.LottieAnimationView;

import galdenia.mtel.loyalty.method.common.CommonUtils;

public final class AnimationReadyListener3 implements com.airbnb.lottie.LottieOnCompositionLoadedListener {
    public final ScratchCardDialog dialog;

    public AnimationReadyListener3(ScratchCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCompositionLoaded(com.airbnb.lottie.LottieComposition result) {
        ScratchCardDialog d = dialog;
        if (CommonUtils.isAnimationEnabled(d.context)) {
            d.showStaticCard();
        } else {
            LottieAnimationView animationView = d.animationView;
            animationView.playAnimation();
        }
    }
}
