package galdenia.mtel.loyalty.activity;

import android.os.Bundle;

import java.util.Objects;

public abstract class MainActivityBase extends BaseActivity implements xj.c_2 {
    public volatile uj.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public MainActivityBase() {
        // Registered in the constructor, so the listener is in place when the context becomes
        // available during super.onCreate.
        this.addOnContextAvailableListener(new MainActivityContextListener(this));
    }

    @Override
    public final Object f() {
        return this.getComponentManager().f();
    }

    /**
     * Double-checked lazy init. The volatile field plus the lock mean only one uj.a_2 is created
     * per activity.
     */
    public final uj.a_2 getComponentManager() {
        if (componentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock){
                if (componentManager == null) {
                    componentManager = new uj.a_2(this);
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public final androidx.lifecycle.z0_2.c_2 getDefaultViewModelProviderFactory() {
        androidx.lifecycle.z0_2.c_2 defaultFactory = super.getDefaultViewModelProviderFactory();
        tj.a_2.c_2 factories = ((tj.a_2.a_3) androidx.paging.e_2.a(tj.a_2.a_3.class, this)).a();

        // requireNonNull fails fast if the superclass returns no default factory.
        return new tj.b_2(factories.a, Objects.requireNonNull(defaultFactory), factories.b);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, when the injection listener has already fired.
        this.getComponentManager().b();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        uj.f_2 holder = this.getComponentManager().e;
        // The null check covers a manager whose e was never assigned.
        if (holder != null) {
            holder.a = null;
        }

    }
}
