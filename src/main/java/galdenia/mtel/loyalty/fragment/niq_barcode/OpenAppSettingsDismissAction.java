/*
 * From the camera step, opens the system's general application settings list with no package data,
 * then dismisses the confirm dialog.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import android.content.Intent;

import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenAppSettingsDismissAction implements Function0<Unit> {
    public final NIQCameraStepFragment fragment;
    public final ConfirmDialog dialog;

    public OpenAppSettingsDismissAction(NIQCameraStepFragment fragment, ConfirmDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke() {
        // No data Uri is set, unlike the details actions, so the screen that opens is not tied to
        // this app.
        this.fragment.startActivity(new Intent("android.settings.APPLICATION_SETTINGS"));
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
