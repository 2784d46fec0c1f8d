/*
 * Callback that receives a possibly null Exception for the hand-input invoice detail screen. A
 * non-null exception is shown as an error dialog with a dismiss action, and then the error is
 * cleared in the view model.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.DismissDialogAction;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DetailErrorHandler implements Function1 {
    public final HandInputInvoiceDetailFragment fragment;
    public final InvoiceDetailViewModel viewModel;

    public DetailErrorHandler(HandInputInvoiceDetailFragment handInputInvoiceDetailFragment, InvoiceDetailViewModel invoiceDetailViewModel) {
        this.fragment = handInputInvoiceDetailFragment;
        this.viewModel = invoiceDetailViewModel;
    }

    public final Object invoke(Object obj) {
        Exception exc = (Exception) obj;
        // A null value does nothing, and the method still returns Unit.
        if (exc != null) {
            ExtensionKt.handleErrorDialog(exc, this.fragment.context, new DismissDialogAction());
            // The error is cleared only after the dialog is shown, so the stored error is reset
            // once it has been displayed.
            this.viewModel.clearError();
        }
        return Unit.INSTANCE;
    }
}
