package app.playback

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge.YouTubePlayerBridgeCallbacks

/**
 * kind 0 holds a YouTubePlayerBridgeCallbacks for onVideoDuration, kind 1 a lambda; only the constructors set kind,
 * keeping the casts valid.
 */
internal class SimpleActionRunnable private constructor(
    private val kind: Int,
    private val target: Any,
    private val value: Float = 0f
) : Runnable {

    constructor(player: YouTubePlayerBridgeCallbacks, id: Float) : this(0, player, id)
    constructor(action: () -> Unit) : this(1, action)

    override fun run() {
        when (kind) {
            0 -> {
                (target as YouTubePlayerBridgeCallbacks).listeners.forEach { listener ->
                    listener.onVideoDuration(target.getInstance(), value)
                }
            }
            else -> {
                (target as () -> Unit).invoke()
            }
        }
    }
}
