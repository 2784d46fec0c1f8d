/*
 * Provider that calls SessionManager.getInstance() on every get(), passes the result to
 * NullChecks.checkNotNull and returns it.
 */
package app.di2;

import checks.NullChecks;

import com.google.firebase.perf.session.SessionManager;

public final class SessionManagerProvider implements javax.inject.Provider {
    @Override
    public final Object get() {
        SessionManager sessionManager = SessionManager.getInstance();
        NullChecks.checkNotNull(sessionManager);
        return sessionManager;
    }
}
