/*
 * Shows errors for PayHistoryFragment as a Kotlin one-argument function. A non-null Exception
 * opens an error dialog on the fragment's context, and then the view model's error and loading
 * values are reset to null and false through its mutable fields. Null is ignored, and Unit is
 * always returned.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.pay_service;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.DismissDialogAction;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PayHistoryErrorHandler implements Function1 {
    public final PayHistoryFragment fragment;
    public final PayHistoryViewModel state;

    public PayHistoryErrorHandler(PayHistoryFragment fragment, PayHistoryViewModel state) {
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        final Exception error = (Exception) obj;
        if (error != null) {
            ExtensionKt.handleErrorDialog(error, this.fragment.context, new DismissDialogAction());
            PayHistoryViewModel state = this.state;
            // LiveData.setValue must be called on the main thread.
            state.mutableError.setValue(null);
            state.mutableLoading.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
