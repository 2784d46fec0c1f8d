// Stand-in for firebase-perf (com.google.firebase:firebase-perf, not served here): util.Clock, which gives Timers.
package com.google.firebase.perf.util;

public class Clock {
    public Timer getTime() {
        return new Timer();
    }
}
