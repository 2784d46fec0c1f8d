package app.di2;

import com.google.firebase.perf.config.ConfigResolver;

import checks.NullChecks;

public final class SingletonProvider implements javax.inject.Provider {
    @Override
    public final Object get() {
        // ConfigResolver.getInstance() is called on every get(); nothing is cached here.
        ConfigResolver taskRunner = ConfigResolver.getInstance();
        NullChecks.checkNotNull(taskRunner);
        return taskRunner;
    }
}
