/*
 * Receives the camera provider and stores it on the scan fragment. Frames go to a BarcodeAnalyzer
 * on the main executor, which hands results to BarcodeResultFunction for the same fragment. This
 * callback writes the fragment's cameraProvider, imageAnalysis and cameraControl fields. The
 * fragment's own torchEnabled value is then passed back through setTorch. Any exception raised
 * while binding is logged together with the device model and goes no further.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.os.Build
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import app.popup.BarcodeAnalyzer
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger

/**
 * Binds the preview and barcode analysis use cases once the camera provider is available,
 * and re-applies the torch state when the back camera has a flash unit.
 */
class CameraBindCallback(
    private val fragment: NIQScanStepFragment,
) : (Any?) -> Unit {
    override fun invoke(provider: Any?) {
        val cameraProvider = provider as ProcessCameraProvider?
        if (fragment.cameraProvider == null && cameraProvider != null) {
            fragment.cameraProvider = cameraProvider
        }
        try {
            // Nothing is bound while the fragment has no context.
            fragment.context?.let { context ->
                val preview = Preview.Builder()
                    .setTargetResolution(Size(1280, 720))
                    .build()
                    .apply {
                        setSurfaceProvider(
                            ContextCompat.getMainExecutor(context),
                            fragment.binding.cameraView.surfaceProvider
                        )
                    }

                // Keep-only-latest drops frames that arrive while the analyzer is still busy, so
                // detection always works on the newest 1280x720 frame.
                val imageAnalysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .setTargetResolution(Size(1280, 720))
                    .build()
                val listener = BarcodeAnalyzer(
                    previewView = fragment.binding.cameraView,
                    roiImageView = fragment.binding.ivBarcodeHint,
                    resultHandler = BarcodeResultFunction(fragment)
                )
                imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(context), listener)
                fragment.imageAnalysis = imageAnalysis

                val backCamera = CameraSelector.DEFAULT_BACK_CAMERA
                fragment.cameraProvider?.let {
                    // Unbinding everything first lets this callback run again without the earlier
                    // use cases still being bound to the lifecycle.
                    it.unbindAll()
                    val camera = it.bindToLifecycle(fragment, backCamera, preview, imageAnalysis)
                    if (camera.cameraInfo.hasFlashUnit()) {
                        // cameraControl stays unset on cameras without a flash.
                        fragment.cameraControl = camera.cameraControl
                        fragment.setTorch(fragment.torchEnabled)
                    }
                }
            }
        } catch (e: Exception) {
            // The exception text and Build.MODEL are joined with a dash and sent through the
            // select-content logger.
            SelectContentLogger.logSelectContent("開發", "$e-${Build.MODEL}")
            e.toString()
        }
    }
}
