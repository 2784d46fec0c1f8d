// Stand-in for firebase-perf (com.google.firebase:firebase-perf, not served here): session.PerfSession, a perf session (a random id);
// a() = build, its message.
package com.google.firebase.perf.session;

import java.util.UUID;

public class PerfSession {
    private final String sessionId;

    public PerfSession() {
        sessionId = UUID.randomUUID().toString().replace("-", "");
    }

    public String sessionId() {
        return sessionId;
    }

    public com.google.firebase.perf.v1.PerfSession a() {
        return new com.google.firebase.perf.v1.PerfSession(sessionId);
    }
}
