/*
 * From the scan step, opens the system settings page for this app's own details, then dismisses
 * the confirm dialog that offered it.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScanStepOpenAppDetailsAction implements Function0<Unit> {
    public final NIQScanStepFragment fragment;
    public final ConfirmDialog dialog;

    public ScanStepOpenAppDetailsAction(NIQScanStepFragment fragment, ConfirmDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Context ctx = this.fragment.getContext();
        // The data Uri takes the form package:<package name>, taken from the fragment's context.
        // This targets this app's details page rather than the general settings list.
        Uri fromParts = Uri.fromParts("package", ctx != null ? ctx.getPackageName() : null, null);
        intent.setData(fromParts);
        this.fragment.startActivity(intent);
        // The dialog is dismissed only after startActivity returns, so a failure to launch leaves
        // it open.
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
