/*
 * Observer callback: any non-null Boolean, true or false, resets the splash view model's
 * agree-terms result to null. The fragment argument is accepted but not kept.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices;

import androidx.lifecycle.MutableLiveData;

import galdenia.mtel.loyalty.fragment.tab_bar.splash.SplashViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InvoiceListSplashObserver implements Function1 {
    public final SplashViewModel splashViewModel;

    public InvoiceListSplashObserver(InvoiceListFragment invoiceListFragment, SplashViewModel splashViewModel) {
        this.splashViewModel = splashViewModel;
    }

    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // Null input does nothing.
        if (bool != null) {
            ((MutableLiveData<Boolean>) this.splashViewModel.getAgreeTermsResultView()).setValue(null);
        }
        return Unit.INSTANCE;
    }
}
