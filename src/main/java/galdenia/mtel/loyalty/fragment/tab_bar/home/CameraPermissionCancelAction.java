package galdenia.mtel.loyalty.fragment.tab_bar.home;

import galdenia.mtel.loyalty.widgets.dialog.ActionClickListener;

/**
 * Cancel on the camera-permission dialog: without the camera the scan screen is left, as on a
 * plain denial.
 */
public final class CameraPermissionCancelAction extends ActionClickListener {
    public final ScanInvoiceFragment fragment;

    public CameraPermissionCancelAction(ScanInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirmed() {
        fragment.navigateBack();
    }
}
