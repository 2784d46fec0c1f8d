/*
 * Confirm action with two behaviours, chosen by type. Type 0 works on an invoice list fragment and
 * acts only on API 33 (TIRAMISU) and later. It launches the notification permission request when a
 * rationale is due, and otherwise opens this app's details page in system settings. Any other type
 * opens the gift list dialog's main page, then runs the dialog's page action if one is set.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import galdenia.mtel.loyalty.activity.PageOpenAction;
import galdenia.mtel.loyalty.widgets.dialog.ClickAction;
import galdenia.mtel.loyalty.widgets.dialog.GiftListDialog;

public final class PermissionOrSettingsAction extends ClickAction {
    // Selects which confirm behaviour runs for the target object
    public final int type;
    public final Object target;

    public PermissionOrSettingsAction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    public final void onConfirmed() {
        switch (this.type) {
            case 0:
                InvoiceListFragment invoiceListFragment = (InvoiceListFragment) this.target;
                // Below API 33, POST_NOTIFICATIONS is not a runtime permission, so confirming does
                // nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (invoiceListFragment.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                        invoiceListFragment.activityResultLauncher.launch("android.permission.POST_NOTIFICATIONS");
                        return;
                    }
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // A package-scheme URI built from the app's own package name points the
                    // settings screen at this app. The fragment part is null.
                    intent.setData(Uri.fromParts("package", invoiceListFragment.context.getPackageName(), (String) null));
                    invoiceListFragment.context.startActivity(intent);
                    return;
                }
                return;
            default:
                GiftListDialog giftListDialog = (GiftListDialog) this.target;
                GiftListDialog.openMainPage(giftListDialog);
                PageOpenAction pageOpenAction = giftListDialog.getPageActivity();
                // The page action is optional. openMainPage runs either way.
                if (pageOpenAction != null) {
                    pageOpenAction.invoke();
                    return;
                }
                return;
        }
    }
}
