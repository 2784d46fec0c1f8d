/*
 * Binds a 1280x720 preview and a QR-scanning image analysis to the back camera, tied to the
 * ScanInvoiceFragment's lifecycle. The provider passed in is stored on the fragment only when none
 * is stored yet, and binding always uses the stored one. Frames go to QrCodeAnalyzer, which is
 * given the overlay view and a ScanInvoiceQrResultHandler for the fragment. Any exception during
 * binding is logged with the device model instead of propagating.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.os.Build
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import app.popup.QrCodeAnalyzer

class CameraBindCallback(val fragment: ScanInvoiceFragment) : Function1<ProcessCameraProvider?, Unit> {
    override fun invoke(provider: ProcessCameraProvider?) {
        // While a provider is already stored, a newly passed one is ignored.
        if (fragment.cameraProvider == null && provider != null) {
            fragment.cameraProvider = provider
        }
        try {
            // With no context or no stored provider, the method returns without binding anything.
            fragment.getSafeContext()?.let { context ->
                val cameraProvider = fragment.cameraProvider ?: return

                // Preview
                val previewBuilder = Preview.Builder()
                val previewResolution = Size(1280, 720)
                previewBuilder.setTargetResolution(previewResolution)
                val preview = previewBuilder.build().apply {
                    setSurfaceProvider(fragment.binding.previewView.surfaceProvider)
                }

                // Analyze
                val analysisConfig = ImageAnalysis.Builder()
                // Keeping only the latest frame drops frames that arrive while the analyzer is
                // still busy, so slow analysis does not build a backlog.
                analysisConfig.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                analysisConfig.setTargetResolution(Size(1280, 720))
                val analysis = analysisConfig.build().apply {
                    setAnalyzer(
                        ContextCompat.getMainExecutor(context),
                        QrCodeAnalyzer(fragment.binding.qrCodeOverlayView, ScanInvoiceQrResultHandler(fragment))
                    )
                }

                // Select back camera
                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

                // Bind use cases to camera
                val cameraAdapter = cameraProvider.bindToLifecycle(fragment, cameraSelector, preview, analysis)
                // fragment.camera is set only for a camera with a flash unit; otherwise it keeps
                // its earlier value.
                if (cameraAdapter.cameraInfo.hasFlashUnit()) {
                    fragment.camera = cameraAdapter.cameraControl
                }
            }
        } catch (e: Exception) {
            SelectContentLogger.logSelectContent("開發", "$e-${Build.MODEL}")
            e.toString()
        }
    }
}
