/*
 * Creates a fragment's injection component once, on first request, from the component builder that
 * its host activity exposes through a Hilt entry point. generatedComponent uses double-checked
 * locking on the volatile field so concurrent callers share one instance.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import app.di.ActivityRetainedComponentImpl;
import app.di.AppComponent;
import app.di.DatabaseHolder;
import app.di.FragmentInjector;
import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public final class FragmentComponentProvider implements GeneratedComponentManager<Object> {

    public volatile FragmentInjector component;
    public final Object lock = new Object();
    public final Fragment fragment;

    public interface ComponentEntryPoint {
        DatabaseHolder getComponentBuilder();
    }

    public FragmentComponentProvider(Fragment providedFragment) {
        fragment = providedFragment;
    }

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    public final FragmentInjector createComponent() {
        Fragment fragment = this.fragment;
        // The host is null before attach, so a request made too early fails here instead of
        // building without an activity.
        if (fragment.getHost() == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }
        // The host must itself be a Hilt component manager, otherwise EntryPoints.get below cannot
        // reach its component.
        Preconditions.checkState(fragment.getHost() instanceof GeneratedComponentManager, "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", fragment.getHost().getClass());
        ComponentEntryPoint entryPoint = EntryPoints.get(fragment.getHost(), ComponentEntryPoint.class);
        DatabaseHolder builder = entryPoint.getComponentBuilder();
        builder.getClass();
        return new FragmentInjector((AppComponent) builder.database, (ActivityRetainedComponentImpl) builder.dao);
    }

    /**
     * Unwraps ContextWrapper layers until it reaches an Activity or a context that is not a
     * wrapper: a wrapper around an activity returns that activity, and an activity passed in is
     * returned as is.
     */
    public static final Context findBaseContext(Context context) {
        Context baseContext = context;
        while ((baseContext instanceof ContextWrapper) && !(baseContext instanceof Activity)) {
            baseContext = ((ContextWrapper) baseContext).getBaseContext();
        }
        return baseContext;
    }
}
