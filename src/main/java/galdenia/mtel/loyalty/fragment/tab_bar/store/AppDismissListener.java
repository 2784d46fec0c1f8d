package galdenia.mtel.loyalty.fragment.tab_bar.store;

import galdenia.mtel.loyalty.application.InvoiceMonsterApplication;
import listener.DialogDismissListener;

/**
 * Tells the application that a dialog closed. It is skipped when the fragment is detached.
 */
public final class AppDismissListener implements DialogDismissListener {
    public final RedeemQrScanFragment fragment;

    public AppDismissListener(RedeemQrScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        if(fragment.getActivity() == null) return;
        ((InvoiceMonsterApplication)fragment.getActivity().getApplication()).onDialogDismissed();
    }
}
