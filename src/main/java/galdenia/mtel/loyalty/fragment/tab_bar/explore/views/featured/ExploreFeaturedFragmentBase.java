/*
 * Injects the featured explore fragment, built directly on the AndroidX Fragment. The first attach
 * creates a component context wrapper, a lazily built component provider supplies the component,
 * and the fragment is cast to ExploreFeaturedFragment and handed once to
 * ExploreFeaturedFragmentInjector. The overridden getContext, layout inflater and view-model
 * factory all route through that component context or component.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.featured;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class ExploreFeaturedFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public android.content.ContextWrapper componentContext;
    public volatile app.injection.FragmentComponentProvider componentManagerCache;
    public boolean hasComponentContext = false;
    public final Object componentLock = new Object();
    /**
     * Guards against a second injection when both onAttach overloads run for one attach.
     */
    public boolean injected = false;

    public final void initComponentContext()
    {
        // Once set, the wrapper is never replaced. A later attach keeps the first wrapper, which
        // the Activity overload checks against.
        if(this.componentContext == null)
        {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasComponentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent()
    {

        // Unlocked read first; the locked re-check makes only one provider when threads race on
        // the first call.
        if(this.componentManagerCache == null)
        {
            synchronized (this.componentLock)
            {
                if(this.componentManagerCache == null)
                {
                    this.componentManagerCache = new app.injection.FragmentComponentProvider(this);
                }
            }
        }
        return this.componentManagerCache.generatedComponent();
    }

    @Override
    public final android.content.Context getContext()
    {
        // Returns null when there is no host context and the flag from initComponentContext is
        // false. Otherwise it returns the cached wrapper, even after detach when the flag is true.
        if(super.getContext() == null && !this.hasComponentContext)
        {
            return null;
        }
        else
        {
            this.initComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return app.inject.FragmentDependencies.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(android.content.Context context)
    {
        super.onAttach(context);
        initComponentContext();
        // Both overloads reach this check, and the flag is flipped before the call, so
        // injectFeaturedFragment is invoked once per instance.
        if(!this.injected)
        {
            // The cast fails with ClassCastException unless this instance is an
            // ExploreFeaturedFragment and the component implements
            // ExploreFeaturedFragmentInjector.
            this.injected = true;
            ((ExploreFeaturedFragmentInjector)this.generatedComponent()).injectFeaturedFragment((ExploreFeaturedFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle)
    {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a component wrapper, so inflated views can obtain
        // dependencies from this fragment's component.
        return baseLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseLayoutInflater.getContext(), this));
    }

    @Override
    public final void onAttach(Activity activity)
    {

        super.onAttach(activity);
        android.content.ContextWrapper componentContext = this.componentContext;
        // On first attach no context exists yet, so the check passes. On a later attach, the
        // earlier context is compared through dagger.hilt.android.internal.managers.FragmentComponentManager.b with this activity, and the check fails if
        // they differ.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if(!this.injected)
        {
            this.injected = true;
            ((ExploreFeaturedFragmentInjector)this.generatedComponent()).injectFeaturedFragment((ExploreFeaturedFragment)this);
        }
    }

}
