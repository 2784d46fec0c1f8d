package androidx.compose.ui.graphics.colorspace;

import galdenia.mtel.loyalty.fragment.tab_bar.mission.GpsCheckInCallback;

/**
 * The check-in failure dialog's action (own class, filed under this package by the shrinker):
 * b() starts the GPS animation again, so that the next location fix is checked once more.
 */
public final class s_2 {
    public final GpsCheckInCallback a;

    public s_2(GpsCheckInCallback callback) {
        this.a = callback;
    }

    public final void b() {
        a.fragment.startGpsAnimation();
    }
}
