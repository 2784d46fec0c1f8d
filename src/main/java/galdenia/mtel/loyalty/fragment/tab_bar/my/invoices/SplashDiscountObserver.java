/*
 * Observer callback that resets the splash view model's terms-agreed value to null, but only when
 * it receives true. False and null are ignored, and the fragment argument is not stored.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices;

import androidx.lifecycle.MutableLiveData;

import galdenia.mtel.loyalty.fragment.tab_bar.splash.SplashViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SplashDiscountObserver implements Function1 {
    public final SplashViewModel splashViewModel;

    public SplashDiscountObserver(InvoiceListFragment invoiceListFragment, SplashViewModel splashViewModel) {
        this.splashViewModel = splashViewModel;
    }

    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // The check against null comes first, so a null Boolean is skipped rather than unboxed.
        if (bool != null && bool.booleanValue()) {
            ((MutableLiveData<Boolean>) this.splashViewModel.getTermsAgreedView()).setValue(null);
        }
        return Unit.INSTANCE;
    }
}
