package galdenia.mtel.loyalty.widgets.dialog;

import com.airbnb.lottie.LottieListener;

/**
 * A failure to load the animation still calls openBox, so the flow goes on without it.
 */
public final class LottieErrorListener2 implements LottieListener<Throwable> {
    public final LotteryAnimationDialog owner;

    public LottieErrorListener2(LotteryAnimationDialog lotteryAnimationDialog) {
        owner = lotteryAnimationDialog;
    }

    @Override
    public final void onResult(Throwable obj) {
        obj.getMessage();
        owner.openBox();
    }
}
