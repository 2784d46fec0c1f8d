/*
 * Runnable that reports one fixed playback second to every listener of the player, passing the
 * player instance from getInstance each time it runs.
 */
package app.playback

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge.YouTubePlayerBridgeCallbacks

class CurrentSecondNotifier(
    private val player: YouTubePlayerBridgeCallbacks,
    private val second: Float
) : Runnable {
    override fun run() {
        player.listeners.forEach { listener ->
            listener.onCurrentSecond(player.getInstance(), second)
        }
    }
}
