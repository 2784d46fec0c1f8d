/*
 * A Lottie failure listener that closes the MonsterNamingDialog when its animation fails to load,
 * ignoring the error itself.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import com.airbnb.lottie.LottieListener;

public final class FailureDismissListener implements LottieListener<Throwable> {

    public final MonsterNamingDialog dialog;

    public FailureDismissListener(MonsterNamingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onResult(Throwable o) {
        dialog.dismiss();
    }
}
