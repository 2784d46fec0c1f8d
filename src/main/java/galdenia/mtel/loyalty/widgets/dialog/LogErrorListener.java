package galdenia.mtel.loyalty.widgets.dialog;

import com.airbnb.lottie.LottieListener;

public final class LogErrorListener implements LottieListener {
        public LogErrorListener() {
        }

        @Override
        public final void onResult(Object obj) {
            // Only reads a constant; the failure result is ignored.
            int i = LoadingDialog.DEFAULT_FLAG;
        }
    }
