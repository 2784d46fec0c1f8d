// Stand-in for firebase-perf (com.google.firebase:firebase-perf, not served here): transport.TransportManager, which
// sends the metrics: log(trace, state) = log a trace metric. With no perf backend here, the metrics are kept in
// order of logging (logged()) and written to the log.
package com.google.firebase.perf.transport;

import android.util.Log;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.TraceMetric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TransportManager {
    private static final TransportManager instance = new TransportManager();

    private final List<TraceMetric> logged = Collections.synchronizedList(new ArrayList<>());

    public static TransportManager getInstance() {
        return instance;
    }

    public void log(TraceMetric traceMetric, ApplicationProcessState appState) {
        logged.add(traceMetric);
        Log.d("FirebasePerformance", "trace " + traceMetric.getName() + " " + traceMetric.getDurationUs() + " us (" + appState + ")");
    }

    public List<TraceMetric> logged() {
        return logged;
    }
}
