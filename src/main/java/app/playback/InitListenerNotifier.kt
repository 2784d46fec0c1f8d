package app.playback

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge.YouTubePlayerBridgeCallbacks

internal class InitListenerNotifier(
    private val player: YouTubePlayerBridgeCallbacks
) : Runnable {
    override fun run() {
        // Passes the player instance to the init callback each time this runs.
        player.onYouTubeIFrameAPIReady()
    }
}
