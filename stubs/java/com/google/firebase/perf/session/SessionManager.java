// Stand-in for firebase-perf (com.google.firebase:firebase-perf, not served here): session.SessionManager, which holds the current perf
// session.
package com.google.firebase.perf.session;

public class SessionManager {
    private static final SessionManager instance = new SessionManager();

    private volatile PerfSession perfSession = new PerfSession();

    public static SessionManager getInstance() {
        return instance;
    }

    public PerfSession perfSession() {
        return perfSession;
    }
}
