/*
 * Finishes the activity that hosts a PhoneBarcode3Fragment when a dialog's confirm action fires.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode;

import android.app.Activity;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

public final class FinishActivityCallback extends ClickAction {
    public final PhoneBarcode3Fragment fragment;

    public FinishActivityCallback(PhoneBarcode3Fragment phoneBarcode3Fragment) {
        this.fragment = phoneBarcode3Fragment;
    }

    @Override // galdenia.mtel.loyalty.widgets.dialog.ClickAction
    public final void onConfirmed() {
        Activity activity = this.fragment.getActivity();
        // getActivity returns null once the fragment is detached, so a late confirm does nothing.
        if (activity != null) {
            activity.finish();
        }
    }
}
