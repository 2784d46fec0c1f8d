// Stand-in for firebase-perf (com.google.firebase:firebase-perf, not served here): its TransportManager, under the obfuscated name the
// callers use: s = the instance, c(trace, state) = log a trace metric. With no perf backend here, the metrics
// are kept in order of logging (logged()) and written to the log.
package ig;

import android.util.Log;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.i_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class h_2 {
    public static final h_2 s = new h_2();

    private final List<i_2> logged = Collections.synchronizedList(new ArrayList<>());

    public void c(i_2 traceMetric, ApplicationProcessState appState) {
        logged.add(traceMetric);
        Log.d("FirebasePerformance", "trace " + traceMetric.getName() + " " + traceMetric.getDurationUs() + " us (" + appState + ")");
    }

    public List<i_2> logged() {
        return logged;
    }
}
