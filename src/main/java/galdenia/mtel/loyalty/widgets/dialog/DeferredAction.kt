/*
 * Wraps one of two deferred jobs in a Runnable, chosen by kind. Kind 0 loads the monster naming
 * background image into the holder's image view. Any other kind hands a CameraX surface request to
 * a surface processor. Target and payload are cast only when run is called, so their types must
 * match the kind or run throws ClassCastException.
 */
package galdenia.mtel.loyalty.widgets.dialog

import androidx.camera.core.SurfaceProcessor
import androidx.camera.core.SurfaceRequest
import databinding.InputHolder
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImage
import galdenia.mtel.loyalty.method.common.CommonUtils

class DeferredAction(val kind: Int, val target: Any, val payload: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as InputHolder
                val dialog = payload as MonsterNamingDialog
                // Sizes the image to the full screen width and the view's current height, so this
                // should run after layout has measured the view. animationsInfo must be non-null
                // here or the !! throws.
                holder.ivMonsterNamingBg.loadImage(
                    dialog.context,
                    dialog.animationsInfo!!.backgroundImg,
                    "both",
                    null,
                    R.drawable.video_loading1,
                    CommonUtils.getScreenWidth(dialog.context),
                    holder.ivMonsterNamingBg.height,
                    false
                )
            }
            else -> {
                // CameraX's surface processor binds the request to its GL texture and frame
                // listener itself.
                val camera = target as SurfaceProcessor
                val request = payload as SurfaceRequest
                camera.onInputSurface(request)
            }
        }
    }
}
