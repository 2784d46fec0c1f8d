// Stand-in for firebase-perf (com.google.firebase:firebase-perf, not served here): session.gauges.GaugeManager. The real one samples CPU and
// memory gauges for the perf backend; with no backend here it holds no samples.
package com.google.firebase.perf.session.gauges;

public class GaugeManager {
    private static final GaugeManager instance = new GaugeManager();

    public static GaugeManager getInstance() {
        return instance;
    }
}
