package app.playback

/**
 * kind 0 holds a PlayerView2 for onVideoDuration, kind 1 a lambda; only the constructors set kind,
 * keeping the casts valid.
 */
internal class SimpleActionRunnable private constructor(
    private val kind: Int,
    private val target: Any
) : Runnable {

    constructor(player: PlayerView2, id: Float) : this(0, player)
    constructor(action: () -> Unit) : this(1, action)

    override fun run() {
        when (kind) {
            0 -> {
                (target as PlayerView2).listenerRegistry.listeners.forEach { listener ->
                    listener.onVideoDuration((target.listenerRegistry).instance)
                }
            }
            else -> {
                (target as () -> Unit).invoke()
            }
        }
    }
}
