/*
 * Click listener chosen by action: 0 asks for permission to post notifications through the
 * notification request fragment's launcher, and any other value appends the digit 9 on a quick
 * gift fragment.
 */
package galdenia.mtel.loyalty.fragment.authentication;

import android.view.View;

import androidx.fragment.app.Fragment;

import galdenia.mtel.loyalty.fragment.tab_bar.more.QuickGiftFragment;

public final class NotificationPermissionClickListener implements View.OnClickListener {
    public final int action;
    public final Fragment target;

    public NotificationPermissionClickListener(Fragment target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((NotificationRequestFragment) target).permissionLauncher
                        .launch("android.permission.POST_NOTIFICATIONS");
                break;
            default:
                ((QuickGiftFragment) target).appendDigit("9");
                break;
        }
    }
}
