/*
 * Runs on the main executor after the CameraX provider future completes, and publishes the
 * provider into the owning CameraViewModel's LiveData. A failed or interrupted future is only
 * logged, and the LiveData stays empty.
 */
package app.camera;

import android.util.Log;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public final class ProviderFutureRunnable implements Runnable {
    public final CameraViewModel owner;
    public final ListenableFuture future;

    public ProviderFutureRunnable(CameraViewModel cameraViewModel, ListenableFuture future) {
        this.owner = cameraViewModel;
        this.future = future;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ListenableFuture future = this.future;
        CameraViewModel owner = this.owner;
        owner.getClass();
        try {
            // get() does not wait here because the listener fires only after completion. setValue
            // needs the main thread, which the main executor supplies.
            owner.providerLiveData.setValue((ProcessCameraProvider) future.get());
        } catch (ExecutionException | InterruptedException e) {
            Log.e("ProviderFutureRunnable", "Camera provider could not be obtained", e);
        }
    }
}
