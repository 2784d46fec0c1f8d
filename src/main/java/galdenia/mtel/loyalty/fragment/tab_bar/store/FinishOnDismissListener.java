/*
 * Finishes the redeem fragment's activity when a platform dialog is dismissed, unless the fragment
 * is already detached.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store;

import android.content.DialogInterface;

public final class FinishOnDismissListener implements DialogInterface.OnDismissListener {
    public final RedeemQrScanFragment fragment;

    public FinishOnDismissListener(RedeemQrScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(fragment.getActivity() == null) return;
        fragment.getActivity().finish();
    }
}
