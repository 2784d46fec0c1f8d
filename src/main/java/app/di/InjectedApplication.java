/*
 * Application base that creates its component lazily from itself. On the first onCreate it injects
 * itself into that component before the base class's onCreate runs.
 */
package app.di;

import app.base.BaseApplication;
import dagger.hilt.internal.GeneratedComponentManager;
import app.injection.LazyComponentProvider;
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication;

public abstract class InjectedApplication extends BaseApplication implements GeneratedComponentManager<Object> {
    public boolean injected = false;
    public final LazyComponentProvider componentManager = new LazyComponentProvider(new ComponentSupplier(this));

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag limits injection to a single run, even if onCreate is called again.
        if (!injected) {
            injected = true;
            // These casts require the component to implement ApplicationInjector and this object
            // to be an InvoiceMonsterApplication.
            final ApplicationInjector generned = (ApplicationInjector) componentManager.generatedComponent();
            InvoiceMonsterApplication a = (InvoiceMonsterApplication) this;
            generned.inject(a);
        }
        super.onCreate();
    }
}
