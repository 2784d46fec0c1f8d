/*
 * Dialog button action that opens the system settings page for this app's package and then closes
 * the dialog.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenAppSettingsAction implements Function0<Unit> {

    public final BaseInvWinningReportFragment fragment;
    public final ConfirmDialog dialog;

    public OpenAppSettingsAction(BaseInvWinningReportFragment fragment,
                                 ConfirmDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public Unit invoke() {
        // The URI uses the package scheme with the fixed package name, which
        // ACTION_APPLICATION_DETAILS_SETTINGS needs to pick the app.
        Intent intent =
                new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:galdenia.mtel.loyalty"));
        // requireContext throws IllegalStateException if the fragment is not attached, so the
        // dialog then stays open.
        fragment.requireContext().startActivity(intent);
        dialog.dismiss();
        return Unit.INSTANCE;
    }

}
