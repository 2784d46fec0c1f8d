/*
 * Callback for the invoice detail screen that takes a possibly null Exception. A non-null
 * exception opens an error dialog with a dismiss action, and then the view model's error is
 * cleared.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.DismissDialogAction;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DetailErrorObserver implements Function1 {
    public final InvoiceDetailFragment fragment;
    public final InvoiceDetailViewModel viewModel;

    public DetailErrorObserver(InvoiceDetailFragment invoiceDetailFragment, InvoiceDetailViewModel invoiceDetailViewModel) {
        this.fragment = invoiceDetailFragment;
        this.viewModel = invoiceDetailViewModel;
    }

    public final Object invoke(Object obj) {
        Exception exc = (Exception) obj;
        // On null, neither the dialog nor the clear runs. The method still returns Unit.
        if (exc != null) {
            ExtensionKt.handleErrorDialog(exc, this.fragment.context, new DismissDialogAction());
            this.viewModel.clearError();
        }
        return Unit.INSTANCE;
    }
}
