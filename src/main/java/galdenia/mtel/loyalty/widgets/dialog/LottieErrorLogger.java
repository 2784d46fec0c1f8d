/*
 * Lottie listener taking a Throwable; on a result it reads AnimationPreviewDialog.INITIAL_FLAG and
 * takes no other action.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import com.airbnb.lottie.LottieListener;

public final class LottieErrorLogger implements LottieListener<Throwable> {
    @Override
    public final void onResult(Throwable obj) {
        Throwable th = obj;
        int state = AnimationPreviewDialog.INITIAL_FLAG;
    }
}
