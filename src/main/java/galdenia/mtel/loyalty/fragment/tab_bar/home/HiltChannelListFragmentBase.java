/*
 * Hilt base for the message center channel list fragment that wraps its context and creates its
 * component. The component provider is built lazily, once, under a lock. The context wrapper is
 * built on the first attach or getContext call and reused afterwards. getContext, the layout
 * inflater and the default view-model factory all pass through these wrappers.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import app.inject.FragmentDependencies;
import app.injection.FragmentComponentProvider;
import app.injection.FragmentContextWrapper;
import contextfix.ContextFixUtil;

public abstract class HiltChannelListFragmentBase extends BaseFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentManager;
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a provider fully published
     * by another thread.
     */
    public volatile FragmentComponentProvider generatedComponentManager;
    /**
     * Set from ContextFixUtil when the wrapper is built. When true, getContext still returns the
     * wrapper after the fragment's own context is null.
     */
    public boolean disableGetContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the inner check stops two threads that both saw null from each
        // building a provider.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentProvider(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Built only once, and later calls reuse it. That is why onAttach(Activity) compares
            // its base context with a new activity.
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContext = ContextFixUtil.needsContextFix(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        // A wrapper left from an earlier attach to a different activity makes the precondition
        // fail, since the fragment was attached again elsewhere.
        if (this.componentManager != null && FragmentComponentProvider.findBaseContext(this.componentManager) != activity) {
            z = false;
        }
        Preconditions.checkArgument(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // The entry point has nothing to inject; only the types are checked.
            HomeDialogListener entryPoint = (HomeDialogListener) generatedComponent();
            MessageCenterChannelListFragment fragment = (MessageCenterChannelListFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // The entry point has nothing to inject; only the types are checked.
            HomeDialogListener entryPoint = (HomeDialogListener) generatedComponent();
            MessageCenterChannelListFragment fragment = (MessageCenterChannelListFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless the context fix flag is set. Otherwise it hands out
        // the wrapper rather than the raw context.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentDependencies.create(this, super.getDefaultViewModelProviderFactory());
    }
}
