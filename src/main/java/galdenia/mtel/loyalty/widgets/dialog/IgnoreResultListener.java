/*
 * A Lottie failure listener that takes no action on the reported throwable.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import com.airbnb.lottie.LottieListener;

public final class IgnoreResultListener implements LottieListener<Throwable> {
    @Override
    public final void onResult(Throwable obj) {
        int state = AnimationDialog.NO_FLAGS;
    }
}
