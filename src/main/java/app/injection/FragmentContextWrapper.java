/*
 * Wraps a fragment's context so layout inflation uses an inflater cloned into this wrapper, while
 * every other system service comes from the base context. The clone is made lazily and cached, and
 * a lifecycle observer clears both inflaters when the fragment is destroyed.
 */
package app.injection;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class FragmentContextWrapper extends ContextWrapper {

    /**
     * Inflater to clone from: given by the first constructor, or fetched from the base context on
     * first use.
     */
    public LayoutInflater baseInflater;
    public LayoutInflater cloneInflater;

    public FragmentContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater.getContext());
        // Drops the inflaters once the fragment is destroyed
        LifecycleEventObserver observer = new LifecycleEventObserver() {
            @Override
            public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    FragmentContextWrapper wrapper = FragmentContextWrapper.this;
                    wrapper.baseInflater = null;
                    wrapper.cloneInflater = null;
                }
            }
        };
        this.baseInflater = baseInflater;
        fragment.getLifecycle().addObserver(observer);
    }

    /**
     * Starts without a source inflater; getSystemService fetches one from the base context when it
     * is first needed.
     */
    public FragmentContextWrapper(Context base, Fragment fragment) {
        super(base);
        // Drops the inflaters once the fragment is destroyed
        LifecycleEventObserver observer = new LifecycleEventObserver() {
            @Override
            public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    FragmentContextWrapper wrapper = FragmentContextWrapper.this;
                    wrapper.baseInflater = null;
                    wrapper.cloneInflater = null;
                }
            }
        };
        baseInflater = null;
        fragment.getLifecycle().addObserver(observer);
    }

    @Override
    public final Object getSystemService(String name) {
        if (!"layout_inflater".equals(name)) {
            return getBaseContext().getSystemService(name);
        }

        // After ON_DESTROY both fields are null again, so a later request rebuilds the source and
        // the clone from the base context.
        if (cloneInflater == null) {
            if (baseInflater == null) {
                baseInflater = (LayoutInflater) getBaseContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }
            // Cloning into this wrapper makes inflated views receive this context rather than the
            // base one.
            cloneInflater = baseInflater.cloneInContext(this);
        }
        return cloneInflater;
    }
}
