package app.di2;

import app.runnables.TaskRunner;

import checks.NullChecks;

public final class SingletonProvider implements javax.inject.Provider {
    @Override
    public final Object get() {
        // TaskRunner.getInstance() is called on every get(); nothing is cached here.
        TaskRunner taskRunner = TaskRunner.getInstance();
        NullChecks.checkNotNull(taskRunner);
        return taskRunner;
    }
}
