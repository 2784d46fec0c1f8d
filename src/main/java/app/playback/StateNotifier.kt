package app.playback

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState

internal class StateNotifier(
    private val player: PlayerView2,
    private val state: PlayerState
) : Runnable {
    /**
     * Every registered listener receives the same captured state, in registry iteration order.
     */
    override fun run() {
        player.listenerRegistry.listeners.forEach { listener ->
            listener.onStateChange((player.listenerRegistry).instance, state)
        }
    }
}
