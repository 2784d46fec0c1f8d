package androidx.compose.ui.graphics.colorspace;

import galdenia.mtel.loyalty.fragment.tab_bar.mission.GpsCheckInCallback;

/**
 * Action of the GPS check-in failure dialog's second button: the locating animation is shown
 * again, so the next location fix is checked against the stores once more.
 */
public final class s_2 {
    public final GpsCheckInCallback callback;

    public s_2(GpsCheckInCallback callback) {
        this.callback = callback;
    }

    public final void b() {
        callback.fragment.startGpsAnimation();
    }
}
