/*
 * Shared click listener for two owners, chosen by action code. Code 0 finishes the activity
 * hosting any fragment. Any other code reports a delete choice to an invoice edit popup and then
 * closes it.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import android.view.View;

import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceDetailFragment;
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceDetailFragment.Companion.InvoiceEditType;

import kotlin.jvm.functions.Function1;

import app.popup.InvoiceEditPopup;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public DialogClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((androidx.fragment.app.Fragment) owner).requireActivity().finish();
                return;
            default:
                // The owner must be an InvoiceEditPopup on this path, or the cast throws.
                InvoiceEditPopup popup = (InvoiceEditPopup) owner;
                Function1 onEditTypeSelected = popup.getOnEditTypeSelected();
                // The callback is optional; when none was set, the popup still closes without
                // reporting a choice.
                if (onEditTypeSelected != null) {
                    onEditTypeSelected.invoke(InvoiceEditType.DELETE);
                }
                popup.dismiss();
                return;
        }
    }
}
