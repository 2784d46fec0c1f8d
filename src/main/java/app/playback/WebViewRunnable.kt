/*
 * Runnable that, for kind 0, reports a video's loaded fraction to each player listener, and for
 * kind 1 posts a height animation runnable onto a fragment's web view. The private primary
 * constructor and the two public ones tie each kind to its target type.
 */
package app.playback

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge.YouTubePlayerBridgeCallbacks
import galdenia.mtel.loyalty.fragment.webview.views.CommonWebFragment
import galdenia.mtel.loyalty.fragment.webview.views.ConditionalHeightAnimRunnable

internal class WebViewRunnable private constructor(
    private val kind: Int,
    private val target: Any,
    private val value: Float = 0f
) : Runnable {

    /**
     * kind 0 needs a YouTubePlayerBridgeCallbacks, kind 1 a CommonWebFragment; only these constructors set kind.
     */
    constructor(player: YouTubePlayerBridgeCallbacks, id: Float) : this(0, player, id)
    constructor(fragment: CommonWebFragment) : this(1, fragment)

    override fun run() {
        when (kind) {
            0 -> {
                (target as YouTubePlayerBridgeCallbacks).listeners.forEach { listener ->
                    listener.onVideoLoadedFraction(target.getInstance(), value)
                }
            }
            else -> {
                val fragment = target as CommonWebFragment
                fragment.binding?.run {
                    // Posting defers the animation until the web view's message queue reaches it;
                    // a null binding skips it entirely.
                    webView.post(ConditionalHeightAnimRunnable(fragment, this, webView))
                }
            }
        }
    }
}
