/*
 * Lottie failure listener for LoadingDialog that drops the error; its only step reads DEFAULT_FLAG
 * into a local.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import com.airbnb.lottie.LottieListener;

public final class LogErrorListener implements LottieListener<Throwable> {
        public LogErrorListener() {
        }

        @Override
        public final void onResult(Throwable obj) {
            int i = LoadingDialog.DEFAULT_FLAG;
        }
    }
