package galdenia.mtel.loyalty.fragment.tab_bar.home;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import galdenia.mtel.loyalty.widgets.dialog.ActionClickListener;

/**
 * Settings on the camera-permission dialog: opens this app's system settings page, where the
 * permanently denied camera permission can be granted.
 */
public final class CameraPermissionSettingAction extends ActionClickListener {
    public final ScanInvoiceFragment fragment;

    public CameraPermissionSettingAction(ScanInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirmed() {
        if (fragment.getContext() == null) return;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
        fragment.startActivity(intent);
    }
}
