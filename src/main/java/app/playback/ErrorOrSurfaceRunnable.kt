/*
 * Runnable with two unrelated jobs picked by kind. Kind 0 forwards a player error to each
 * listener; any other kind releases a Surface and then a SurfaceTexture.
 */
package app.playback

import android.graphics.SurfaceTexture
import android.view.Surface
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge.YouTubePlayerBridgeCallbacks

/**
 * kind 0 expects YouTubePlayerBridgeCallbacks and PlayerError; any other kind expects Surface and SurfaceTexture.
 */
internal class ErrorOrSurfaceRunnable(
    private val kind: Int,
    private val first: Any,
    private val second: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // The arguments are cast only when run executes, so a pair that does not match
                // kind throws ClassCastException then, not at construction.
                val player = first as YouTubePlayerBridgeCallbacks
                val error = second as PlayerError
                player.listeners.forEach { listener ->
                    listener.onError(player.getInstance(), error)
                }
            }
            else -> {
                val surface = first as Surface
                val texture = second as SurfaceTexture
                surface.release()
                texture.release()
            }
        }
    }
}
