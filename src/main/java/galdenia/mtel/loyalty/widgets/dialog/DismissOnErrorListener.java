/*
 * Lottie failure listener that closes the UpgradeInfoDialog when its animation cannot load.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import com.airbnb.lottie.LottieListener;

public final class DismissOnErrorListener implements LottieListener<Throwable> {
    public final UpgradeInfoDialog dialog;

    public DismissOnErrorListener(UpgradeInfoDialog upgradeInfoDialog) {
        this.dialog = upgradeInfoDialog;
    }

    @Override
    public final void onResult(Throwable obj) {
        Throwable th = obj;
        this.dialog.dismiss();
    }
}
