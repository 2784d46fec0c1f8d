package app.di;

import dagger.hilt.internal.GeneratedComponent;
import app.injection.ActivityComponentProvider;
import app.injection.RetainedComponentProvider;
import app.retained.RetainedComponent;

/**
 * @see ApplicationComponentImpl
 */
public abstract class AppComponent2 implements RetainedComponent, ActivityComponentProvider.ActivityBuilderEntryPoint,
        RetainedComponentProvider.LifecycleEntryPoint, GeneratedComponent {
}
