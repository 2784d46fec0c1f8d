/*
 * Click listener with two behaviours, chosen by type. Type 0 works on a hand-input invoice detail
 * fragment. If a rationale is due for the notification permission, it requests the permission
 * again through the fragment's launcher; otherwise it shows an animation dialog. Any other type
 * works on an InvoicePeriodDialog. It clears the selected date, opens AnyActivity with a bundle
 * for the other-invoice query of the selected period, and then dismisses the dialog.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.widgets.dialog.AnimationDialog;
import galdenia.mtel.loyalty.widgets.dialog.InvoicePeriodDialog;

public final class InvoiceActionClickListener implements View.OnClickListener {
    // Selects which click behaviour runs for the target object
    public final int type;
    public final Object target;

    public InvoiceActionClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                HandInputInvoiceDetailFragment handInputInvoiceDetailFragment = (HandInputInvoiceDetailFragment) this.target;
                // The rationale check returns true only after an earlier denial. When the
                // permission was never asked, or was denied permanently, it returns false, and the
                // animation dialog is shown instead of a request.
                if (handInputInvoiceDetailFragment.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                    handInputInvoiceDetailFragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                } else {
                    ExtensionKt.setupDialogButtons(new AnimationDialog(handInputInvoiceDetailFragment.context, "notification_setting_intro_android.json"));
                }
                return;
            default:
                InvoicePeriodDialog invoicePeriodDialog = (InvoicePeriodDialog) this.target;
                invoicePeriodDialog.selectedDate = "";
                Bundle bundle = new Bundle();
                Context context = invoicePeriodDialog.getMContext();
                bundle.putString("title", context.getString(R.string.invoice_query_others_fapiao_title));
                bundle.putInt("type", 1);
                bundle.putInt("invoice_input_type", 1);
                // The selected period label is sent under the invoice_number key.
                bundle.putString("invoice_number", invoicePeriodDialog.getSelectedPeriodLabel());
                context.startActivity(new Intent(context, AnyActivity.class).putExtras(bundle));
                // Dismiss runs after startActivity, so the dialog's context is still in use while
                // the launch happens.
                invoicePeriodDialog.dismiss();
                return;
        }
    }
}
