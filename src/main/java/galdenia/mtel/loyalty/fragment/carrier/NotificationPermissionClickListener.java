/*
 * Click listener on the carrier in-process page that either asks for notification permission or
 * shows an AnimationDialog built from the fragment's animationFileName.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import android.view.View;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.widgets.dialog.AnimationDialog;

public final class NotificationPermissionClickListener implements View.OnClickListener {

    public final CarrierApplyInProcessFragment fragment;

    public NotificationPermissionClickListener(CarrierApplyInProcessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CarrierApplyInProcessFragment carrierApplyInProcessFragment = this.fragment;
        String str = carrierApplyInProcessFragment.animationFileName;
        // The permission request is launched only when hasNotificationPermission is true and
        // permissionAsked is false. In every other case the animation dialog is built and handed
        // to setupDialogButtons.
        if (carrierApplyInProcessFragment.hasNotificationPermission()) {
            if (this.fragment.permissionAsked) {
                ExtensionKt.setupDialogButtons(new AnimationDialog(this.fragment.getContext(), str));
            } else {
                // The launcher gets the Android POST_NOTIFICATIONS permission name.
                this.fragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }
        } else {
            ExtensionKt.setupDialogButtons(new AnimationDialog(this.fragment.getContext(), str));
        }
    }
}
