/*
 * Click listener that opens the edit page of the hand-input invoice detail fragment. The clicked
 * view is not used.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices;

import android.view.View;

public final class ShowDetailClickListener implements View.OnClickListener {
    public final HandInputInvoiceDetailFragment fragment;

    public ShowDetailClickListener(HandInputInvoiceDetailFragment handInputInvoiceDetailFragment) {
        this.fragment = handInputInvoiceDetailFragment;
    }

    public final void onClick(View view) {
        this.fragment.openEditPage();
    }
}
