/*
 * Handles errors for the pay history detail page as a Kotlin one-argument function. A non-null
 * Exception is shown through handleErrorDialog on the fragment's context, with a
 * DismissDialogAction attached. The view model's error is then cleared and its loading state set
 * to false. A null input does nothing, and every call returns Unit.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.pay_service;

import androidx.lifecycle.MutableLiveData;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.DismissDialogAction;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PayHistoryDetailErrorHandler implements Function1 {
    public final PayHistoryDetailFragment fragment;
    public final PayHistoryViewModel state;

    public PayHistoryDetailErrorHandler(PayHistoryDetailFragment fragment, PayHistoryViewModel state) {
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        final Exception error = (Exception) obj;
        // getError and getLoadingState must return MutableLiveData instances for the casts below
        // to succeed, and setValue must run on the main thread.
        if (error != null) {
            ExtensionKt.handleErrorDialog(error, this.fragment.context, new DismissDialogAction());
            PayHistoryViewModel state = this.state;
            ((MutableLiveData<Exception>) state.getError()).setValue(null);
            ((MutableLiveData<Boolean>) state.getLoadingState()).setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
