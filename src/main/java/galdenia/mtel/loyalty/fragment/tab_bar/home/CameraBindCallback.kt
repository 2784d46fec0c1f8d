package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.os.Build
import android.util.Size
import androidx.camera.core.impl.a1_2
import androidx.camera.core.impl.p1_2
import androidx.camera.core.impl.v0_2
import androidx.camera.core.impl.z0_2
import androidx.camera.core.l_2
import androidx.camera.lifecycle.h_2
import androidx.core.content.ContextCompat
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import app.popup.QrCodeAnalyzer

/**
 * Binds camera preview and QR analysis to the fragment's lifecycle. A null provider falls back to
 * any provider already stored.
 */
class CameraBindCallback(val fragment: ScanInvoiceFragment) : Function1<h_2?, Unit> {
    override fun invoke(provider: h_2?) {
        // The first non-null provider is kept, and later calls do not replace it.
        if (fragment.cameraProvider == null && provider != null) {
            fragment.cameraProvider = provider
        }
        try {
            // Without a context or any stored provider, nothing is bound.
            fragment.getSafeContext()?.let { context ->
                val cameraProvider = fragment.cameraProvider ?: return

                // Preview
                val previewBuilder = l_2.a_2()
                // Preview and analysis request the same 1280x720 size through the same option key.
                val previewResolution = Size(1280, 720)
                val targetResolutionOption = a1_2.l
                previewBuilder.a.O(targetResolutionOption, previewResolution)
                val preview = previewBuilder.c().apply {
                    D(l_2.x, fragment.binding.previewView.surfaceProvider)
                }

                // Analyze
                val analysisConfig = w.t_2.c_2().a
                analysisConfig.O(v0_2.H, 0)
                analysisConfig.O(targetResolutionOption, Size(1280, 720))
                val imageAnalysisConfig = v0_2(p1_2.K(analysisConfig))
                z0_2.e(imageAnalysisConfig)
                val analysis = w.t_2(imageAnalysisConfig).apply {
                    E(
                        ContextCompat.getMainExecutor(context),
                        QrCodeAnalyzer(fragment.binding.qrCodeOverlayView, BindPreviewAnalysisCallback(fragment))
                    )
                }

                // Select back camera
                val cameraSelector = w.m_2.c

                // Bind use cases to camera
                val cameraAdapter = cameraProvider.c(fragment, cameraSelector, preview, analysis).c
                // fragment.camera is set only when cameraAdapter.q.h() returns true. Otherwise it
                // keeps its earlier value.
                if (cameraAdapter.q.h()) {
                    fragment.camera = cameraAdapter.p
                }
            }
        } catch (e: Exception) {
            // Any binding failure is logged with the device model and is not rethrown.
            SelectContentLogger.logSelectContent("開發", "$e-${Build.MODEL}")
            e.toString()
        }
    }
}
