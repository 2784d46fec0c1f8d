// Stand-in for firebase-perf (com.google.firebase:firebase-perf, not served here): application.AppStateMonitor,
// which tells whether the app is in the foreground.
package com.google.firebase.perf.application;

import com.google.firebase.perf.v1.ApplicationProcessState;

public class AppStateMonitor {
    private static final AppStateMonitor instance = new AppStateMonitor();

    private volatile ApplicationProcessState appState = ApplicationProcessState.FOREGROUND;

    public static AppStateMonitor getInstance() {
        return instance;
    }

    public ApplicationProcessState getAppState() {
        return appState;
    }
}
