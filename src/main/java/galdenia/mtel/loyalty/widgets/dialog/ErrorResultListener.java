package galdenia.mtel.loyalty.widgets.dialog;

import com.airbnb.lottie.LottieListener;

public final class ErrorResultListener implements LottieListener {
        public final MagicFruitDialog dialog;

        public ErrorResultListener(MagicFruitDialog magicFruitDialog) {
            this.dialog = magicFruitDialog;
        }

        @Override
        public final void onResult(Object obj) {
            // Any result, whatever the object, rebinds the dialog's action buttons.
            dialog.bindActionButtons();
        }
    }
