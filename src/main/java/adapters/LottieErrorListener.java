/*
 * Receives Lottie failure Throwables and takes no further action on them.
 */
package adapters;

import com.airbnb.lottie.LottieListener;

public final class LottieErrorListener implements LottieListener<Throwable> {
    @Override
    public final void onResult(Throwable obj) {
        Throwable th = obj;
    }
}
