/*
 * Receives the camera provider from an observed value and stores it on MemberBarcodeFragment
 * before calling bindCamera, so the provider is in place when binding starts.
 */
package app.membership;

import androidx.annotation.Nullable;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.Observer;

public final class CameraProviderObserver implements Observer {

    public final MemberBarcodeFragment fragment;

    public CameraProviderObserver(MemberBarcodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Object provider) {
        MemberBarcodeFragment memberBarcodeFragment = this.fragment;
        memberBarcodeFragment.cameraProvider = (ProcessCameraProvider) provider;
        memberBarcodeFragment.bindCamera();
    }
}
