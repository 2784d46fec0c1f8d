package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode;

import android.os.Build;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

/**
 * Launches the notification permission request on Android 13 and later.
 */
public final class NotificationPermissionRequest extends ClickAction {
    public final PhoneBarcode3Fragment fragment;

    public NotificationPermissionRequest(PhoneBarcode3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirmed() {
        // POST_NOTIFICATIONS exists only from API 33. The request is launched whenever the
        // user confirms on such a device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.fragment.getPermissionLauncher().launch("android.permission.POST_NOTIFICATIONS");
        }

    }
}
