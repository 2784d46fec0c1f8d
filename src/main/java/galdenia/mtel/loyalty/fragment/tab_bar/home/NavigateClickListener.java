/*
 * Click handler with two roles, chosen by code. Code 0 starts MainActivity from a
 * ScanInvoiceFragment with a page extra of "D11". Any other code sets an InvoicePeriodDialog's
 * selected date to formatMonthOffset(1) and dismisses the dialog.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import galdenia.mtel.loyalty.activity.MainActivity;
import galdenia.mtel.loyalty.widgets.dialog.InvoicePeriodDialog;

public final class NavigateClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public NavigateClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        switch (i) {
            case 0:
                ScanInvoiceFragment scanInvoiceFragment = (ScanInvoiceFragment)
                        this.target;
                Bundle bundle = new Bundle();
                bundle.putString("page", "D11");
                // The intent is built from the fragment's context, which is null if the fragment
                // is not attached.
                scanInvoiceFragment.startActivity(new Intent(scanInvoiceFragment.getContext(), MainActivity.class).putExtras(bundle));
                break;
            default:
                InvoicePeriodDialog invoicePeriodDialog = (InvoicePeriodDialog)
                        this.target;
                // Same pattern as ClearFieldClickListener, which passes 3 instead of 1. The date
                // is stored before dismiss, so dismissal code reads it.
                invoicePeriodDialog.selectedDate = InvoicePeriodDialog.formatMonthOffset(1);
                invoicePeriodDialog.dismiss();
                break;
        }
    }
}
