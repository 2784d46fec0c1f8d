/*
 * Holds the application component for Hilt, creating it on demand from the application carried by
 * a ComponentSupplier.
 */
package app.injection;

import app.di.AppComponent;
import app.base.BaseApplication.ComponentSupplier;
import app.holder.ResultHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Builds the AppComponent on the first generatedComponent() call and returns that same instance on every later
 * call.
 */
public final class LazyComponentProvider implements GeneratedComponentManager<Object> {

    /**
     * Volatile so a thread that skips the lock still sees a fully published instance.
     */
    public volatile AppComponent component;
    public final Object lock = new Object();
    public final ComponentSupplier entryPoint;

    public LazyComponentProvider(ComponentSupplier providedEntryPoint) {
        entryPoint = providedEntryPoint;
    }

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a component.
                if (component == null) {
                    ComponentSupplier entryPoint = this.entryPoint;
                    ResultHolder resultHolder = new ResultHolder(entryPoint.application);
                    component = new AppComponent(resultHolder);
                }
            }
        }
        return component;
    }
}
