/*
 * Lazily supplies LiveData holding the CameraX process camera provider. The first
 * getProviderLiveData call requests the provider and registers a ProviderFutureRunnable on the
 * main executor, which fills the LiveData once the future completes.
 */
package app.camera;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

public final class CameraViewModel extends AndroidViewModel {
    public static final int DEFAULT_VALUE = 0;
    MutableLiveData<ProcessCameraProvider> providerLiveData;

    public CameraViewModel(@NonNull Application application) {
        super(application);
    }

    public final MutableLiveData getProviderLiveData() {
        // Only the first call starts the request. Later calls return the same LiveData, which
        // stays empty until the future resolves.
        if (providerLiveData == null) {
            providerLiveData = new MutableLiveData<>();
            ListenableFuture future = ProcessCameraProvider.getInstance(getApplication());
            future.addListener(
                    new ProviderFutureRunnable(this, future),
                    ContextCompat.getMainExecutor(getApplication()));
        }
        return providerLiveData;
    }
}
