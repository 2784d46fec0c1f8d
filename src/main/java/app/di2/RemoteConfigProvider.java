/*
 * Provider that calls RemoteConfigManager.getInstance() on every get(), passes the result to
 * NullChecks.checkNotNull and returns it.
 */
package app.di2;

import checks.NullChecks;

import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigProvider implements javax.inject.Provider {
    @Override
    public final Object get() {
        RemoteConfigManager rcManager = RemoteConfigManager.getInstance();
        NullChecks.checkNotNull(rcManager);
        return rcManager;
    }
}
