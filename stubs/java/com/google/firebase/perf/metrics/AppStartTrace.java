// Stand-in for firebase-perf (com.google.firebase:firebase-perf, not served here): metrics.AppStartTrace, the app-start measurement, with the
// obfuscated member names its callers use: v = the instance; b = transport; d = the builder of the onCreate trace;
// g = process start (null when unknown), i = onCreate, j = onStart/onResume (null before them), k = onResume end,
// p = first draw (null before it), s = number of draws, u = whether the system started the process in the
// foreground, q = the perf session; a() = class-load time, d() = the start of the onCreate trace,
// f(builder) = send the built trace.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.TraceMetric;

public class AppStartTrace {
    public static volatile AppStartTrace v;

    private static final Timer CLASS_LOAD_TIME = new Timer();

    public final TransportManager b;
    public final TraceMetric.Builder d = TraceMetric.newBuilder();
    public Timer g;
    public Timer i;
    public Timer j;
    public Timer k;
    public Timer p;
    public long s;
    public boolean u;
    public PerfSession q = SessionManager.getInstance().perfSession();
    private Timer onCreateStart;

    public AppStartTrace(TransportManager transportManager) {
        this.b = transportManager;
    }

    public Timer a() {
        return g != null ? g : CLASS_LOAD_TIME;
    }

    public Timer d() {
        if (onCreateStart == null) onCreateStart = i != null ? i : a();
        return onCreateStart;
    }

    public void f(TraceMetric.Builder builder) {
        b.log(builder.build(), ApplicationProcessState.FOREGROUND_BACKGROUND);
    }
}
