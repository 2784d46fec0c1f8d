/*
 * Click handler with two roles, chosen by the code given at construction. Code 0 passes null to a
 * ScanInvoiceFragment's setHelper. Any other code stores InvoicePeriodDialog.formatMonthOffset(3)
 * as the dialog's selected date and dismisses it.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

import android.view.View;

import galdenia.mtel.loyalty.widgets.dialog.InvoicePeriodDialog;

public final class ClearFieldClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClearFieldClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        switch (i) {
            case 0:
                ((ScanInvoiceFragment) this.target).setHelper(null);
                break;
            default:
                InvoicePeriodDialog invoicePeriodDialog = (InvoicePeriodDialog)
                        this.target;
                // Assigned before dismiss, so code that runs on dismissal reads the new value.
                invoicePeriodDialog.selectedDate = InvoicePeriodDialog.formatMonthOffset(3);
                invoicePeriodDialog.dismiss();
                break;
        }
    }
}
