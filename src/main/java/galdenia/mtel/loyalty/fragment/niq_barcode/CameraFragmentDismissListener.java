/*
 * Clears the camera step fragment's errorDialog field once that dialog is dismissed, so the
 * fragment stops holding a closed dialog.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import android.content.DialogInterface;

public final class CameraFragmentDismissListener implements DialogInterface.OnDismissListener {
    public final NIQCameraStepFragment fragment;

    public CameraFragmentDismissListener(NIQCameraStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        this.fragment.errorDialog = null;
    }
}
