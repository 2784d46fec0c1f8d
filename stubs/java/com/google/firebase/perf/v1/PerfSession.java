// Stand-in for firebase-perf (com.google.firebase:firebase-perf, not served here): v1.PerfSession, the message of a session id.
package com.google.firebase.perf.v1;

public class PerfSession {
    public final String sessionId;

    public PerfSession(String sessionId) {
        this.sessionId = sessionId;
    }
}
