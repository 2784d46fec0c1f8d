/*
 * Base fragment that wires dependency injection into MissionRecordFragment. On attach, it wraps
 * the base context in a FragmentContextWrapper and injects the fragment once through
 * MissionMarker. The first call to generatedComponent creates the FragmentComponentProvider under
 * a lock, and later calls reuse it. getContext and the layout inflater hand out the wrapped
 * context, and FragmentDependencies decorates the default ViewModel factory. Injection casts this
 * to MissionRecordFragment, so any other subclass fails at attach.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import contextfix.ContextFixUtil;
import app.injection.FragmentComponentProvider;
import app.injection.FragmentContextWrapper;
import app.inject.FragmentDependencies;

public abstract class HiltMissionFragment extends BaseFragment implements GeneratedComponentManager {

  /**
   * The ContextWrapper for this Fragment. This will be null until it has been initialized.
   */
  public FragmentContextWrapper componentManager;

  /**
   * Set from ContextFixUtil when the wrapper is built. While it is false, getContext returns null
   * whenever the fragment has no base context.
   */
  public boolean disableGetContext = false;

  /** The lazily-initialized {@link FragmentComponentProvider}. */
  public volatile FragmentComponentProvider component;

  public final Object lock = new Object();

  /**
   * Injection runs once even though both onAttach overloads run for one attach, since the
   * framework's onAttach(Context) calls onAttach(Activity).
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A later attach must use the same activity as the existing wrapper; otherwise checkState
    // throws.
    Preconditions.checkState(
        componentManager == null
            || FragmentComponentProvider.findBaseContext(componentManager) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initComponentManager();
    if (!injected) {
      injected = true;

      ((MissionMarker) generatedComponent()).injectMissionRecordFragment((MissionRecordFragment) this);
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentManager();
    if (!injected) {
      injected = true;

      ((MissionMarker) generatedComponent()).injectMissionRecordFragment((MissionRecordFragment) this);
    }
  }

  @CallSuper
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater splayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context gives views inflated for this fragment the same
    // wrapped context.
    return splayoutInflater.cloneInContext(
        new FragmentContextWrapper(splayoutInflater, this));
  }

  @Override
  public final Context getContext() {
    // While detached, null is returned unless disableGetContext is set, in which case the wrapper
    // is still returned.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initComponentManager();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return FragmentDependencies.create(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initComponentManager() {
    if (componentManager == null) {
      // Built only once and reused on later attaches, which is why onAttach checks that the
      // activity has not changed.
      componentManager = new FragmentContextWrapper(super.getContext(), this);
      disableGetContext = ContextFixUtil.isGetContextFixDisabled(super.getContext());

    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking. The volatile field lets the unlocked read see a fully built
    // provider, and the lock stops two threads from each creating one.
    if (component == null) {
      synchronized (lock) {
        if (component == null) {
          component = new FragmentComponentProvider(this);
        }
      }
    }
    return component.generatedComponent();
  }
}
