// Stand-in for firebase-perf (com.google.firebase:firebase-perf, not served here): its AppStateMonitor, under the obfuscated name the
// callers use: a() = the instance. It tells whether the app is in the foreground.
package zf;

import com.google.firebase.perf.v1.ApplicationProcessState;

public class a_2 {
    private static final a_2 instance = new a_2();

    private volatile ApplicationProcessState appState = ApplicationProcessState.FOREGROUND;

    public static a_2 a() {
        return instance;
    }

    public ApplicationProcessState getAppState() {
        return appState;
    }
}
