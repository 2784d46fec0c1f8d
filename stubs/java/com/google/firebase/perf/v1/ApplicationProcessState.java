// Stand-in for firebase-perf (com.google.firebase:firebase-perf, not served here): v1.ApplicationProcessState.
package com.google.firebase.perf.v1;

public enum ApplicationProcessState {
    APPLICATION_PROCESS_STATE_UNKNOWN, FOREGROUND, BACKGROUND, FOREGROUND_BACKGROUND
}
