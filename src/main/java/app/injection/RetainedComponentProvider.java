/*
 * Keeps an activity's retained component inside a ViewModel. generatedComponent builds it lazily
 * under a lock, and createComponent asks a ViewModelProvider scoped to the activity for a
 * RetainedComponentViewModel. The factory runs only when the activity's ViewModel store has no
 * such model yet. It then gets a ComponentHolder from the application and wraps its
 * singletonComponent in an ApplicationComponentImpl; otherwise the stored model's component comes
 * back. When the store clears the model, onCleared fetches the UpdateNotifier and notifies its
 * listeners.
 */
package app.injection;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.di.ApplicationComponentImpl;
import app.di.ComponentHolder;
import app.inject.MainThreadNotifier;
import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponentManager;
import lifecycle.UpdateNotifier;

/**
 * Keeps an activity's retained component in a ViewModel, so it outlives configuration changes and
 * is told when the activity is finished for good.
 */
public final class RetainedComponentProvider implements GeneratedComponentManager<Object> {

    /**
     * Looked up on the Application object inside the factory, so the application itself must
     * implement this entry point.
     */
    public interface RetainedBuilderEntryPoint {
        ComponentHolder newWorkerComponent();
    }

    /**
     * Looked up on the retained component in onCleared to reach the notifier whose listeners learn
     * the activity has gone.
     */
    public interface LifecycleEntryPoint {
        UpdateNotifier provideService();
    }

    /** Holds the retained component across configuration changes. */
    public static final class RetainedComponentViewModel extends ViewModel {
        public final ApplicationComponentImpl component;

        public RetainedComponentViewModel(ApplicationComponentImpl component) {
            this.component = component;
        }

        @Override
        protected void onCleared() {
            super.onCleared();
            // The provided UpdateNotifier must be a MainThreadNotifier; any other implementation
            // makes onCleared throw ClassCastException.
            UpdateNotifier notifier = EntryPoints.get(component, LifecycleEntryPoint.class).provideService();
            ((MainThreadNotifier) notifier).notifyListeners();
        }
    }

    /**
     * Volatile for the unlocked read in generatedComponent; null until the first lookup.
     */
    public volatile ApplicationComponentImpl component;
    public final Object lock = new Object();
    public final ComponentActivity activity;

    public RetainedComponentProvider(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object generatedComponent() {
        // Double-checked: the inner test stops two threads that both saw null from each creating a
        // ViewModel lookup.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    private ApplicationComponentImpl createComponent() {
        final Application application = activity.getApplication();
        // The factory ignores modelClass and extras and always builds a
        // RetainedComponentViewModel, which matches the single class requested below.
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                ComponentHolder holder = EntryPoints.get(application, RetainedBuilderEntryPoint.class).newWorkerComponent();
                return (T) new RetainedComponentViewModel(new ApplicationComponentImpl(holder.singletonComponent));
            }
        };
        // Keyed by RetainedComponentViewModel's class in the activity's store. After a
        // configuration change a new provider therefore gets the same model and component.
        return new ViewModelProvider(activity, factory).get(RetainedComponentViewModel.class).component;
    }
}
