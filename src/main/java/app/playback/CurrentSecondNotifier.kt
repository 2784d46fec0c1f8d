package app.playback

class CurrentSecondNotifier(
    private val player: PlayerView2,
    private val second: Float
) : Runnable {
    /**
     * Delivers the captured second to every registered listener, in registry iteration order.
     */
    override fun run() {
        player.listenerRegistry.listeners.forEach { listener ->
            listener.onCurrentSecond((player.listenerRegistry).instance, second)
        }
    }
}
