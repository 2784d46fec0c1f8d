/*
 * Clears the camera step fragment's cameraDialog field once that dialog is dismissed, so the
 * fragment stops holding a closed dialog.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import android.content.DialogInterface;

public final class CameraDialogDismissListener implements DialogInterface.OnDismissListener {
    public final NIQCameraStepFragment fragment;

    public CameraDialogDismissListener(NIQCameraStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        this.fragment.cameraDialog = null;
    }
}
