package app.injection;

import app.di.ComponentHolder;
import lifecycle.UpdateNotifier;

/**
 * Entry points through which the retained (per-activity, surviving configuration changes)
 * components are built and their lifecycle reached.
 */
public final class RetainedComponentProvider {
    private RetainedComponentProvider() {
    }

    public interface RetainedBuilderEntryPoint {
        ComponentHolder newWorkerComponent();
    }

    public interface LifecycleEntryPoint {
        UpdateNotifier provideService();
    }
}
