package app.barcodedialog;

import com.airbnb.lottie.h0_2;
import com.airbnb.lottie.h_2;

import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;

public final class LottieLoadListener implements h0_2 {
    public final LottieDialog host;
    public final CustomLottieAnimationView animationView;

    public LottieLoadListener(LottieDialog host, CustomLottieAnimationView animationView) {
        this.host = host;
        this.animationView = animationView;
    }

    @Override
    public final void a(h_2 composition) {
        // The loaded composition is not passed on; only the host and view captured at construction
        // are.
        LottieDialog.onCompositionLoaded(this.host, this.animationView);
    }
}
