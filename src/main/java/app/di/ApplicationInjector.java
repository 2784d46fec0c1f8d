/*
 * Fills the application's injected members; InjectedApplication.onCreate calls it once.
 */
package app.di;

import galdenia.mtel.loyalty.application.InvoiceMonsterApplication;

/**
 * @see ServiceComponent
 */
public interface ApplicationInjector {
    void inject(InvoiceMonsterApplication application);

}
