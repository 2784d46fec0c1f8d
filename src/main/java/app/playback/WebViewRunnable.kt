package app.playback

import galdenia.mtel.loyalty.fragment.webview.views.CommonWebFragment
import galdenia.mtel.loyalty.fragment.webview.views.ConditionalHeightAnimRunnable

internal class WebViewRunnable private constructor(
    private val kind: Int,
    private val target: Any
) : Runnable {

    /**
     * kind 0 needs a PlayerView2, kind 1 a CommonWebFragment; only these constructors set kind.
     */
    constructor(player: PlayerView2, id: Float) : this(0, player)
    constructor(fragment: CommonWebFragment) : this(1, fragment)

    override fun run() {
        when (kind) {
            0 -> {
                (target as PlayerView2).listenerRegistry.listeners.forEach { listener ->
                    listener.onVideoLoadedFraction((target.listenerRegistry).instance)
                }
            }
            else -> {
                val fragment = target as CommonWebFragment
                fragment.binding?.run {
                    // Posting queues ConditionalHeightAnimRunnable behind work already on the
                    // view's queue; a null binding skips it.
                    webView.post(ConditionalHeightAnimRunnable(fragment, this, webView))
                }
            }
        }
    }
}
