/*
 * Lottie failure listener for MagicFruitDialog: when an animation fails to load, it ignores the
 * error and calls the dialog's bindActionButtons.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import com.airbnb.lottie.LottieListener;

public final class ErrorResultListener implements LottieListener<Throwable> {
        public final MagicFruitDialog dialog;

        public ErrorResultListener(MagicFruitDialog magicFruitDialog) {
            this.dialog = magicFruitDialog;
        }

        @Override
        public final void onResult(Throwable obj) {
            dialog.bindActionButtons();
        }
    }
