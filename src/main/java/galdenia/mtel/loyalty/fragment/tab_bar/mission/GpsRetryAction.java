package galdenia.mtel.loyalty.fragment.tab_bar.mission;

/**
 * Action of the GPS check-in failure dialog's second button: the locating animation is shown
 * again, so the next location fix is checked against the stores once more.
 */
public final class GpsRetryAction {
    public final GpsCheckInCallback callback;

    public GpsRetryAction(GpsCheckInCallback callback) {
        this.callback = callback;
    }

    public final void onAction() {
        callback.fragment.startGpsAnimation();
    }
}
