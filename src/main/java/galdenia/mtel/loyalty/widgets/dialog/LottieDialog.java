/*
 * Base dialog that exposes its LottieAnimationView so the load and error listeners can reach it.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieDialog extends BaseDialog {
    public LottieAnimationView animationView;

    public LottieDialog(Context context, boolean z) {
        super(context, z);
    }
}
