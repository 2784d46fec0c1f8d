package app.base;

import android.app.Application;

import app.di.InjectedApplication;

/**
 * Root of the application classes. ComponentSupplier hands the application to the lazily built
 * component (see app.injection.LazyComponentProvider).
 */
public abstract class BaseApplication extends Application {

    public static final class ComponentSupplier {
        public final InjectedApplication application;

        public ComponentSupplier(InjectedApplication application) {
            this.application = application;
        }
    }
}
