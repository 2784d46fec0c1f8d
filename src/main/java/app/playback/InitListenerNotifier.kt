package app.playback

internal class InitListenerNotifier(
    private val player: PlayerView2
) : Runnable {
    override fun run() {
        // Passes listenerRegistry.b to the init callback each time this runs.
        player.listenerRegistry.youTubePlayerInitListener.invoke(player.listenerRegistry.b)
    }
}
