/*
 * Observer callback for the view model's error stream. It shows a non-null exception through the
 * shared error-dialog helper with a dismiss action, then resets the stream to null so the same
 * error is not shown again when the value is delivered again.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode;

import androidx.lifecycle.MutableLiveData;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.DismissDialogAction;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows an error dialog for an emitted exception and clears the event afterwards.
 */
public final class ExceptionObserver implements Function1 {
    public final PhoneBarcode3Fragment fragment;
    public final PhoneBarcodeViewModel viewModel;

    public ExceptionObserver(PhoneBarcode3Fragment fragment, PhoneBarcodeViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        Exception exception = (Exception) o;
        // A null value, including the one set by the reset below, passes through without a dialog.
        if (exception != null) {
            ExtensionKt.handleErrorDialog(exception, this.fragment.activity, new DismissDialogAction());
            ((MutableLiveData<Exception>) this.viewModel.getError()).setValue(null);
        }

        return Unit.INSTANCE;
    }
}
