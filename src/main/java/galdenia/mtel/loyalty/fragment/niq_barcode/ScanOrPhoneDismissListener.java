/*
 * One dismiss listener serves two fragment types, and kind picks which fragment's dialog field is
 * cleared when a dialog closes.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.PhoneBarcode3Fragment;

public final class ScanOrPhoneDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Fragment fragment;

    public ScanOrPhoneDismissListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface it){
        // Kind 0 expects an NIQScanStepFragment and clears its errorDialog. Any other kind expects
        // a PhoneBarcode3Fragment and clears its infoDialog. A fragment that does not match its
        // kind throws ClassCastException.
        switch (kind) {
            case 0:
                ((NIQScanStepFragment) this.fragment).errorDialog = null;
                break;
            default:
                ((PhoneBarcode3Fragment) this.fragment).infoDialog = null;
                break;
        }
    }
}
