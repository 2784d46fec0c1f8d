/*
 * Hilt base for ProfilePageFragment, built on BaseFragment: it keeps a Hilt context wrapper for
 * the fragment, lazily creates one component holder, and runs an injection step once on attach.
 * ensureComponentManager makes the wrapper on first need, and getContext and both onAttach
 * overloads rely on it. generatedComponent creates its holder under a lock with a second check, so
 * concurrent callers share one instance. The two onAttach overloads share injectedFlag, so only
 * the first to run does the injection step.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

public abstract class HiltBaseProfileFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Context wrapper handed out by getContext; null until ensureComponentManager first runs, and
     * not cleared by this class.
     */
    public android.content.ContextWrapper componentManager;
    /**
     * Guards only the creation of generatedComponentCache.
     */
    public final Object componentLock = new Object();
    /**
     * volatile, so an unlocked read that sees the provider also sees it fully constructed.
     */
    public volatile app.injection.FragmentComponentProvider generatedComponentCache;
    /**
     * Copy of the Hilt disabled flag taken when the wrapper was built; true lets getContext return
     * the wrapper even with no base context.
     */
    public boolean injected = false;
    /**
     * Marks that an onAttach overload has already run the injection step.
     */
    public boolean injectedFlag = false;

    /**
     * Creates the wrapper once from the current base context and reads the Hilt flag at the same
     * time; later calls do nothing.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The outer check avoids locking on the common path; the inner check keeps a second thread
        // from replacing a provider built while it waited.
        if (this.generatedComponentCache == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentCache == null) {
                    this.generatedComponentCache = new app.injection.FragmentComponentProvider(this);
                }
            }
        }
        return this.generatedComponentCache.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Detached fragments get null unless the Hilt flag was true; otherwise the cached wrapper
        // is returned, built on first call.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to FragmentDependencies.create with the fragment and the framework default
        // factory, so default view model lookups pass through it.
        return app.inject.FragmentDependencies.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before ensureComponentManager, so only a wrapper from an earlier attach is
        // checked.
        android.content.ContextWrapper context = this.componentManager;
        // Holds when no manager exists yet, or when dagger.hilt.android.internal.managers.FragmentComponentManager.b maps it to this same activity.
        dagger.hilt.internal.Preconditions.checkState(context == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // When the check passes on a repeat attach, the existing wrapper is kept.
        ensureComponentManager();
        // One attach may call both overloads; the shared flag admits only the first.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            // Resolves the component once and checks the concrete fragment type.
            FragmentEntryPoint entry = (FragmentEntryPoint) generatedComponent();
            // Throws ClassCastException if the subclass is not a ProfilePageFragment.
            ProfilePageFragment fragment = (ProfilePageFragment) this;
            entry.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload reuses an existing wrapper without comparing its activity.
        ensureComponentManager();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            // Resolves the component once and checks the concrete fragment type.
            FragmentEntryPoint entry = (FragmentEntryPoint) generatedComponent();
            ProfilePageFragment fragment = (ProfilePageFragment) this;
            entry.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Builds a wrapper over the inflater's context through createContextWrapper rather than
        // reusing componentManager, so inflated views see a Hilt-aware context.
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater.getContext(), this));
    }
}
