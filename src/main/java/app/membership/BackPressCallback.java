package app.membership;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public final MemberBarcodeFragment cameraFragment;

    public BackPressCallback(MemberBarcodeFragment fragment) {
        // Created enabled, so back presses go to onCloseRequested() from the moment it is
        // registered.
        super(true);
        cameraFragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        cameraFragment.onCloseRequested();
    }
}
