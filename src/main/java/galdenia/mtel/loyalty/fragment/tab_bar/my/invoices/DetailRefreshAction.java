/*
 * No-argument Kotlin callback that opens the invoice edit flow on the held detail fragment.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DetailRefreshAction implements Function0 {
    public final InvoiceDetailFragment fragment;

    public DetailRefreshAction(InvoiceDetailFragment invoiceDetailFragment) {
        this.fragment = invoiceDetailFragment;
    }

    /**
     * Returning Unit.INSTANCE satisfies the Function0 contract.
     */
    public final Object invoke() {
        this.fragment.openEditInvoice();
        return Unit.INSTANCE;
    }
}
