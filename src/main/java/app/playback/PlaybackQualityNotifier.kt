/*
 * Runnable that reports one playback quality, fixed at construction, to each player listener, so a
 * later quality change needs a new instance.
 */
package app.playback

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge.YouTubePlayerBridgeCallbacks

internal class PlaybackQualityNotifier(
    private val player: YouTubePlayerBridgeCallbacks,
    private val quality: PlaybackQuality
) : Runnable {
    override fun run() {
        player.listeners.forEach { listener ->
            listener.onPlaybackQualityChange(player.getInstance(), quality)
        }
    }
}
