/*
 * Handles a failed Lottie load by resetting the home state, showing the default animation,
 * refreshing the home content and then checking the home dialogs, in that order.
 */
package galdenia.mtel.loyalty.fragment.tab_bar;

import com.airbnb.lottie.LottieListener;

public final class RefreshHomeOnError implements LottieListener<Throwable> {

    public final NewHomeFragment fragment;

    public RefreshHomeOnError(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Throwable error) {
        NewHomeFragment fragment = this.fragment;
        fragment.resetHomeState();
        fragment.showDefaultAnimation();
        fragment.refreshHomeContent();
        fragment.checkHomeDialogs();
    }
}
