/*
 * Click listener on the invoice detail fragment. It asks for the notification permission again
 * when a rationale is due. Otherwise it shows an animation dialog built from the fragment's
 * animationFileName.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices;

import android.view.View;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.widgets.dialog.AnimationDialog;

public final class NotificationPermissionClickListener implements View.OnClickListener {
    public final InvoiceDetailFragment fragment;

    public NotificationPermissionClickListener(InvoiceDetailFragment invoiceDetailFragment) {
        this.fragment = invoiceDetailFragment;
    }

    public final void onClick(View view) {
        InvoiceDetailFragment invoiceDetailFragment = this.fragment;
        // When the check is false, which includes the never-asked and permanently denied cases, no
        // request is made and the dialog is shown instead.
        if (invoiceDetailFragment.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
            invoiceDetailFragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        } else {
            ExtensionKt.setupDialogButtons(new AnimationDialog(invoiceDetailFragment.context, invoiceDetailFragment.animationFileName));
        }
    }
}
