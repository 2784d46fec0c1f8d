package app.injection;

import app.di.ComponentPair;

/**
 * Entry point through which an activity's component is built.
 */
public final class ActivityComponentProvider {
    private ActivityComponentProvider() {
    }

    public interface ActivityBuilderEntryPoint {
        ComponentPair createComponent();
    }
}
