/*
 * Injection base for CarrierGuideActivity. The constructor registers a listener that injects once.
 * The component provider is built lazily and shared by generatedComponent, the ViewModel factory
 * and the lifecycle hooks. onCreate sets up the provider's saved-state holder after
 * super.onCreate, and onDestroy clears that holder's state reference after super.onDestroy.
 */
package galdenia.mtel.loyalty.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.inject.FragmentDependencies;
import app.inject.HiltViewModelFactory;
import app.injection.ActivityComponentProvider;
import app.injection.ViewModelHolder;
import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class CarrierGuideActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentProvider componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by CarrierGuideContextListener, so injection runs only on the first context-available
     * callback.
     */
    public boolean injected = false;

    public CarrierGuideActivityBase() {
        // Registered in the constructor, so the listener is in place before the context becomes
        // available.
        this.addOnContextAvailableListener(new CarrierGuideContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    /**
     * Double-checked lazy init. The volatile field plus the lock mean only one ActivityComponentProvider is created
     * per activity.
     */
    public final ActivityComponentProvider getComponentManager() {
        // The unsynchronised first check lets later calls skip the lock once the provider exists.
        if (componentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock){
                if (componentManager == null) {
                    componentManager = new ActivityComponentProvider(this);
               }
            }
        }

        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // The platform default factory is wrapped in a Hilt factory built from the dependencies
        // exposed by the DependencyHost entry point. requireNonNull throws if the default factory
        // is null.
        FragmentDependencies.Dependencies factories = EntryPoints.get(this, HiltViewModelFactory.DependencyHost.class).getDependencies();

        return new HiltViewModelFactory(factories.config, Objects.requireNonNull(defaultFactory), factories.scheduler);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getComponentManager().initSavedStateHandleHolder();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ViewModelHolder holder = this.getComponentManager().savedStateHandleHolder;
        // The holder can be absent, and this guard prevents a NullPointerException in that case.
        if (holder != null) {
            holder.stateHolder = null;
        }

    }
}
