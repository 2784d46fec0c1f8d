/*
 * Lottie listener taking a Throwable: any result it receives dismisses the upgrade info dialog,
 * and the Throwable itself is not examined.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import com.airbnb.lottie.LottieListener;

public final class DismissOnResult implements LottieListener<Throwable> {
    public final UpgradeInfoDialog dialog;

    public DismissOnResult(UpgradeInfoDialog upgradeInfoDialog) {
        this.dialog = upgradeInfoDialog;
    }

    @Override
    public final void onResult(Throwable obj) {
        Throwable th = obj;
        this.dialog.dismiss();
    }
}
