package galdenia.mtel.loyalty.widgets.dialog;

import com.airbnb.lottie.LottieListener;

/**
 * Drops its result: no state or view is touched.
 */
public final class IgnoreResultListener implements LottieListener {
    @Override
    public final void onResult(Object obj) {
        int state = AnimationDialog.DEFAULT_STATE;
    }
}
