/*
 * Runnable that, for kind 0, tells each player listener the player is ready, and for any other
 * kind removes an overlay toast's root view from its window.
 */
package app.playback

import app.popup.OverlayToast
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge.YouTubePlayerBridgeCallbacks

internal class OverlayRemovalRunnable(
    private val target: Any,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                (target as YouTubePlayerBridgeCallbacks).listeners.forEach { listener ->
                    listener.onReady(target.getInstance())
                }
            }
            else -> {
                val toast = target as OverlayToast
                // Only an attached view is removed, so running this again after removal does
                // nothing.
                if (toast.rootView.isAttachedToWindow) {
                    toast.windowManager.removeViewImmediate(toast.rootView)
                }
            }
        }
    }
}
