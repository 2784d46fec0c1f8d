/*
 * Runnable that delivers one player state to each listener of the player, with the instance from
 * getInstance, each time it runs.
 */
package app.playback

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge.YouTubePlayerBridgeCallbacks

internal class StateNotifier(
    private val player: YouTubePlayerBridgeCallbacks,
    private val state: PlayerState
) : Runnable {
    override fun run() {
        player.listeners.forEach { listener ->
            listener.onStateChange(player.getInstance(), state)
        }
    }
}
