package app.playback

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality

internal class PlaybackQualityNotifier(
    private val player: PlayerView2,
    private val quality: PlaybackQuality
) : Runnable {
    /**
     * Quality is fixed at construction, so listeners receive the value from when this was created.
     */
    override fun run() {
        player.listenerRegistry.listeners.forEach { listener ->
            listener.onPlaybackQualityChange((player.listenerRegistry).instance, quality)
        }
    }
}
