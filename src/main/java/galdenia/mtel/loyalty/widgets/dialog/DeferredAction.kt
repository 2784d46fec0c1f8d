package galdenia.mtel.loyalty.widgets.dialog

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.processing.util.GLUtils
import databinding.InputHolder
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImage
import galdenia.mtel.loyalty.method.common.CommonUtils
import glprocessing.SurfaceReleaseCallback
import glprocessing.TextureSurfaceProcessor

/**
 * kind selects the work. 0 loads the naming background image, and any other value binds a surface
 * request to a GL texture. target and payload must have the types the branch casts to, or a
 * ClassCastException is thrown.
 */
class DeferredAction(val kind: Int, val target: Any, val payload: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as InputHolder
                val dialog = payload as MonsterNamingDialog
                // The height is the view's current height, which is 0 until the view has been laid
                // out.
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
                val camera = target as TextureSurfaceProcessor
                val request = payload as SurfaceRequest
                camera.inputSurfaceCount++
                val renderer = camera.renderer
                val useOes = request.e
                val size = request.b
                GLUtils.d(renderer.initialized, true)
                GLUtils.c(renderer.glThread)
                // useOes picks which of the renderer's two texture ids backs the new
                // SurfaceTexture.
                val texId = if (useOes) renderer.primaryTextureId else renderer.secondaryTextureId
                val frameSurface = SurfaceTexture(texId)
                // The buffer takes the request's size, so frames arrive at the requested
                // resolution.
                frameSurface.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(frameSurface)
                request.a(surface, camera.executor, SurfaceReleaseCallback(camera, frameSurface, surface))

                // Only the secondary texture gets a frame listener, delivered on camera.handler.
                // The primary texture is only stored.
                if (useOes) {
                    camera.primaryTexture = frameSurface
                } else {
                    camera.secondaryTexture = frameSurface
                    frameSurface.setOnFrameAvailableListener(camera, camera.handler)
                }
            }
        }
    }
}
