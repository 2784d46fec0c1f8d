/*
 * Deferred step chosen by type. Type 0 loads the entry fragment's lottieCacheName value into an
 * ImageView at its measured width, with a default entry picture as fallback. Any other type
 * forwards a CameraX SurfaceRequest to a Preview.SurfaceProvider.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report

import android.widget.ImageView
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.Preview
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImage

class InvWinningImageOrSurfaceRunnable(
    val type: Int,
    val target: Any,
    val arg: Any
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val imageView = target as ImageView
                val fragment = arg as InvWinningReportEntryFragment
                // lottieCacheName.value is cast to String, so a null or non-String value throws
                // here; width is zero if the view is not yet measured.
                imageView.loadImage(fragment.requireContext(), fragment.lottieCacheName.value as String, "width", null, fallbackResId = R.drawable.pic_inv_winning_entry_default, width = imageView.measuredWidth)
            }
            else -> {
                val surfaceProvider = target as Preview.SurfaceProvider
                val surfaceRequest = arg as SurfaceRequest
                // The request is handed to the provider on whatever thread runs this runnable.
                surfaceProvider.onSurfaceRequested(surfaceRequest)
            }
        }
    }
}
