/*
 * Dialog action that either opens the system location settings or dismisses a dialog, chosen by
 * mode.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission;

import android.content.Intent;

import galdenia.mtel.loyalty.widgets.dialog.ActionClickListener;
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog;

public final class SettingsOrDismissAction extends ActionClickListener {
    public final int mode;
    public final Object target;

    public SettingsOrDismissAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onConfirmed() {
        // Mode 0 casts target to CheckInFragment and opens the location-source settings. Every
        // other mode casts target to TwoButtonDialog and dismisses it, so the target must match
        // the mode.
        switch (mode) {
            case 0:
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                ((CheckInFragment) target).startActivity(intent);
                return;
            default:
                ((TwoButtonDialog) target).dismiss();
                return;
        }
    }
}
