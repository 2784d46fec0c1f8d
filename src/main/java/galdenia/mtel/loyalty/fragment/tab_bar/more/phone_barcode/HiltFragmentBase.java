/*
 * Dependency-injection base for the phone barcode fragment. It wraps the fragment's context in a
 * component-aware wrapper, creates one component provider per instance on first use, and runs
 * injection once, on the first attach. getContext, the layout inflater and the default view-model
 * factory are routed through that wrapper or provider.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

public abstract class HiltFragmentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public android.content.ContextWrapper contextWrapper;
    /**
     * Volatile, so the double-checked creation in generatedComponent makes a fully built provider
     * visible to other threads.
     */
    public volatile app.injection.FragmentComponentProvider componentManager;
    public boolean hasHiltContext = false;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the provider exists, and the
        // inner check stops two threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new app.injection.FragmentComponentProvider(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read together with the wrapper's creation; getContext uses it to decide whether to
            // return the wrapper once the base context is gone.
            this.hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        // The flag lets injection run only once, even though both onAttach overloads can be
        // called.
        if (!this.injectionDone) {
            this.injectionDone = true;
            PhoneBarcodeListener injector = (PhoneBarcodeListener) this.generatedComponent();
            // This cast limits the base to PhoneBarcode3Fragment; any other subclass fails here
            // with a ClassCastException.
            PhoneBarcode3Fragment fragment = (PhoneBarcode3Fragment) this;
            injector.getClass();
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = this.contextWrapper;
        // Fails when the fragment is attached again to an activity other than the one its wrapper
        // was built for.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.injectionDone) {
            this.injectionDone = true;
            PhoneBarcodeListener injector = (PhoneBarcodeListener) this.generatedComponent();
            PhoneBarcode3Fragment fragment = (PhoneBarcode3Fragment) this;
            injector.getClass();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation uses a clone of the inflater bound to a new component wrapper around the
        // inflater's own context.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater.getContext(), this));
    }

    @Override
    public final Context getContext() {
        // Returns null when detached, unless the flag read at wrapper creation says the wrapper
        // should still be returned.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        this.ensureComponentManager();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.inject.FragmentDependencies.create(this, super.getDefaultViewModelProviderFactory());
    }
}
