/*
 * Action listener that checks whether a phone barcode is saved in app preferences under the
 * fragment's context. If none is saved, it opens the carrier-apply activity. Otherwise it
 * dismisses the held dialog.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices;

import android.content.Intent;
import android.os.Bundle;

import galdenia.mtel.loyalty.activity.CarrierApplyActivity;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.widgets.dialog.DescriptionDialog;

public final class CarrierApplyGuard implements listeners.ActionListener {
    public final InvoiceListFragment fragment;
    public final DescriptionDialog dialog;

    public CarrierApplyGuard(InvoiceListFragment invoiceListFragment, DescriptionDialog descriptionDialog) {
        this.fragment = invoiceListFragment;
        this.dialog = descriptionDialog;
    }

    public final void onAction() {
        InvoiceListFragment invoiceListFragment = this.fragment;
        String phoneBarcode = AppPrefs.getPhoneBarcode(invoiceListFragment.context);
        // Null and empty both count as "no barcode". In that case the method returns before
        // dismiss, so the dialog stays open behind the new activity.
        if (phoneBarcode == null || phoneBarcode.length() == 0) {
            Bundle bundle = new Bundle();
            // The launch carries the is_apply_from_other_page extra set to true.
            bundle.putBoolean("is_apply_from_other_page", true);
            invoiceListFragment.startActivity(new Intent(invoiceListFragment.context, CarrierApplyActivity.class).putExtras(bundle));
            return;
        }
        this.dialog.dismiss();
    }
}
