/*
 * Runnable that, for kind 0, forwards a playback rate to each player listener, and for any other
 * kind fixes the web view's height inside a ConstraintLayout to the layout's current height.
 */
package app.playback

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge.YouTubePlayerBridgeCallbacks
import galdenia.mtel.loyalty.fragment.webview.views.CommonWebFragment

/**
 * kind 0 expects YouTubePlayerBridgeCallbacks and PlaybackRate; any other kind expects ConstraintLayout and
 * CommonWebFragment, otherwise a cast throws ClassCastException.
 */
internal class PlaybackRateOrLayoutRunnable(
    private val kind: Int,
    private val first: Any,
    private val second: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val player = first as YouTubePlayerBridgeCallbacks
                val rate = second as PlaybackRate
                player.listeners.forEach { listener ->
                    listener.onPlaybackRateChange(player.getInstance(), rate)
                }
            }
            else -> {
                val layout = first as ConstraintLayout
                val fragment = second as CommonWebFragment
                // Cloning the layout's current constraints means applyTo changes only the web
                // view's height and keeps every other constraint.
                with(ConstraintSet().apply { clone(layout) }) {
                    // requireBinding is used here, so this branch must run while the fragment's
                    // binding exists.
                    val id = fragment.requireBinding().webView.id
                    // The height is read when run executes; before layout it is 0, which
                    // ConstraintSet treats as MATCH_CONSTRAINT rather than a fixed size.
                    val height = layout.height
                    constrainHeight(id, height)
                    applyTo(layout)
                }
            }
        }
    }
}
