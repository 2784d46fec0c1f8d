/*
 * Handles a failed Lottie load by ignoring the error itself and passing control to the home
 * fragment's handleLoadError.
 */
package galdenia.mtel.loyalty.fragment.tab_bar;

import com.airbnb.lottie.LottieListener;

public final class UpdateStatusOnError implements LottieListener<Throwable> {

    public final NewHomeFragment fragment;

    public UpdateStatusOnError(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Throwable error) {
        fragment.handleLoadError();
    }
}
