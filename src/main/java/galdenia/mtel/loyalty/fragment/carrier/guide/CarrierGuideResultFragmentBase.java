/*
 * Hilt-style base for the carrier guide result fragment. It wraps the attached context in a
 * FragmentContextWrapper once, builds the fragment's component at most once under a lock, and on
 * first attach casts that component to the entry point. getContext, both onAttach overloads and
 * onGetLayoutInflater all go through the wrapper, so callers see the wrapped context instead of
 * the host's own.
 */
package galdenia.mtel.loyalty.fragment.carrier.guide;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import contextfix.ContextFixUtil;
import app.inject.FragmentDependencies;
import app.injection.FragmentComponentProvider;
import app.injection.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;

/**
 * {@link CarrierGuideResultFragment} 的 Hilt 基底類別，負責建立元件並包裝 context。
 */
public abstract class CarrierGuideResultFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Built once by ensureComponentContext and then kept, which is what lets onAttach(Activity)
   * detect a reattach to a different host.
   */
  public FragmentContextWrapper componentContext;

  /**
   * Volatile so the unlocked first read in generatedComponent sees a provider fully published by
   * another thread.
   */
  public volatile FragmentComponentProvider generatedComponentManager;

  /**
   * While true, getContext keeps returning the wrapper even when the base context is null.
   */
  public boolean contextReady = false;

  public final Object componentLock = new Object();

  // 此標記用於防止重複注入。
  public boolean injected = false;

  public CarrierGuideResultFragmentBase() {}

  public CarrierGuideResultFragmentBase(int layoutId) {super(layoutId);}

  /**
   * Builds the wrapper at most once; whichever of getContext or onAttach runs first fixes the base
   * context it keeps.
   */
  public final void ensureComponentContext() {
    if (componentContext == null) {
      var baseContext = super.getContext();
      componentContext = new FragmentContextWrapper(baseContext, this);
      contextReady = ContextFixUtil.needsContextFix(super.getContext());
    }
  }


  @Override
  public final Object generatedComponent() {
    // Double-checked creation: the outer test skips the lock on later calls, the inner one stops
    // two threads that both saw null from making two providers.
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new FragmentComponentProvider(this);
        }
      }
    }
    return generatedComponentManager.generatedComponent();
  }

  /**
   * Returns null only before attach with contextReady false; otherwise it returns the cached
   * wrapper, building it on demand.
   */
  @Override
  public final Context getContext() {
    // 尚未附加時不建立包裝後的 context。
    if (super.getContext() == null && !contextReady) {
      return null;
    } else {
      ensureComponentContext();
      return componentContext;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed to FragmentDependencies.create, whose result becomes the
    // factory for this fragment's ViewModels.
    return FragmentDependencies.create(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    // injected is set before the component is fetched, so a second attach through either overload
    // skips this block.
    if (!injected) {
      injected = true;
      CarrierGuideResultEntryPoint entryPoint =
          ((CarrierGuideResultEntryPoint) generatedComponent());
      // Throws ClassCastException unless this instance is a CarrierGuideResultFragment.
      CarrierGuideResultFragment fragment = (CarrierGuideResultFragment) this;
      entryPoint.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when a wrapper already exists around a base context other than
    // this activity.
    Preconditions.checkState(componentContext == null
            || FragmentComponentProvider.findBaseContext(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureComponentContext();
    if (!injected) {
      injected = true;
      CarrierGuideResultEntryPoint entryPoint =
          ((CarrierGuideResultEntryPoint) generatedComponent());
      CarrierGuideResultFragment fragment = (CarrierGuideResultFragment) this;
      entryPoint.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the inflater with a new wrapper, so views inflated for this fragment
    // resolve through the wrapped context.
    return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
  }
}
