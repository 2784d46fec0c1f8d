/*
 * Lazily builds and caches an activity-level component. The first generatedComponent call takes
 * the lock and checks that the application is a component manager. It then gets the retained
 * component from RetainedComponentProvider and asks it, through ActivityBuilderEntryPoint, for a
 * ComponentPair that is wrapped in an ActivityRetainedComponentImpl. initSavedStateHandleHolder is
 * separate: it wraps the activity's default creation extras in a new ViewModelHolder when none is
 * usable.
 */
package app.injection;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import app.di.ActivityRetainedComponentImpl;
import app.di.ComponentPair;
import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Builds an injected activity's component, once, from the activity's retained component.
 */
public final class ActivityComponentProvider implements GeneratedComponentManager<Object> {

    public interface ActivityBuilderEntryPoint {
        ComponentPair createComponent();
    }

    /**
     * Null until first built; volatile so a thread that skips the lock in generatedComponent sees
     * a fully assigned reference.
     */
    public volatile Object component;
    public final Object lock = new Object();
    public final Activity activity;
    public final RetainedComponentProvider retainedComponentManager;
    /** The creation extras kept for the activity's view models; cleared when the activity is destroyed. */
    public ViewModelHolder savedStateHandleHolder;

    public ActivityComponentProvider(Activity activity) {
        this.activity = activity;
        // The cast requires a ComponentActivity; any other activity makes construction throw
        // ClassCastException.
        this.retainedComponentManager = new RetainedComponentProvider((ComponentActivity) activity);
    }

    @Override
    public Object generatedComponent() {
        // The outer check skips the lock once built; the inner one stops two threads that both saw
        // null from building two components.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    public void initSavedStateHandleHolder() {
        // A live holder with a stateHolder is kept, so repeated calls reuse the same extras.
        if (savedStateHandleHolder == null || savedStateHandleHolder.stateHolder == null) {
            savedStateHandleHolder = new ViewModelHolder(
                    new MutableCreationExtras(((ComponentActivity) activity).getDefaultViewModelCreationExtras()));
        }
    }

    private Object createComponent() {
        if (!(activity.getApplication() instanceof GeneratedComponentManager)) {
            throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. Found: "
                    + activity.getApplication().getClass());
        }
        // This builds or reuses the retained component first, so the activity component always
        // derives from the ViewModel-held one.
        ComponentPair pair = EntryPoints.get(retainedComponentManager.generatedComponent(), ActivityBuilderEntryPoint.class)
                .createComponent();
        return new ActivityRetainedComponentImpl(pair.singletonComponent, pair.applicationComponent);
    }
}
