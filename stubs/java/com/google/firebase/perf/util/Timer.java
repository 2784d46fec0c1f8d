// Stand-in for firebase-perf (com.google.firebase:firebase-perf, not served here): util.Timer, a point in time:
// a = wall-clock time in microseconds; b(end) = microseconds from this point to end, on the monotonic clock.
package com.google.firebase.perf.util;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class Timer {
    public final long a;
    private final long elapsedNanos;

    public Timer() {
        a = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        elapsedNanos = TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime());
    }

    public long b(Timer end) {
        return TimeUnit.NANOSECONDS.toMicros(end.elapsedNanos - elapsedNanos);
    }
}
