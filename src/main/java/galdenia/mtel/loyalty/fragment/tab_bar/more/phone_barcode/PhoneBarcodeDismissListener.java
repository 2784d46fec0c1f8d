/*
 * Clears the PhoneBarcode3Fragment's widget dialog reference when that dialog is dismissed, by
 * passing null to setWidgetDialog.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode;

import android.content.DialogInterface;

public final class PhoneBarcodeDismissListener implements DialogInterface.OnDismissListener {
    public final PhoneBarcode3Fragment fragment;

    public PhoneBarcodeDismissListener(PhoneBarcode3Fragment phoneBarcode3Fragment) {
        this.fragment = phoneBarcode3Fragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.setWidgetDialog(null);
    }
}
