// Stand-in for firebase-perf (com.google.firebase:firebase-perf, not served here): metrics.Trace, a named span of time: start() and stop()
// send it as a trace metric through the transport. Its constructor takes the parts the perf SDK joins it to.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.application.AppStateMonitor;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.util.Clock;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.TraceMetric;

public class Trace {
    private final String name;
    private final TransportManager transportManager;
    private final Clock clock;
    private final AppStateMonitor appStateMonitor;
    private Timer startTime;
    private Timer endTime;

    public Trace(String name, TransportManager transportManager, Clock clock, AppStateMonitor appStateMonitor, GaugeManager gaugeManager) {
        this.name = name;
        this.transportManager = transportManager;
        this.clock = clock;
        this.appStateMonitor = appStateMonitor;
    }

    public synchronized void start() {
        if (startTime == null) startTime = clock.getTime();
    }

    public synchronized void stop() {
        if (startTime == null || endTime != null) return;
        endTime = clock.getTime();
        TraceMetric metric = TraceMetric.newBuilder().setName(name).setClientStartTimeUs(startTime.a).setDurationUs(startTime.b(endTime)).build();
        transportManager.log(metric, appStateMonitor.getAppState());
    }
}
