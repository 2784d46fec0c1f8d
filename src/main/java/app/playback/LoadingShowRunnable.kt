/*
 * Runnable that, for kind 0, tells each player listener the API changed, and for any other kind
 * makes a fragment's loader visible and shows it.
 */
package app.playback

import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge.YouTubePlayerBridgeCallbacks
import galdenia.mtel.loyalty.fragment.webview.views.CommonWebFragment

internal class LoadingShowRunnable(
    private val target: Any,
    private val kind: Int
) : Runnable {

    override fun run() {
        // kind is not checked: any value other than 0 takes the fragment path and casts target,
        // throwing ClassCastException if it is not a CommonWebFragment.
        when (kind) {
            0 -> {
                (target as YouTubePlayerBridgeCallbacks).listeners.forEach { listener ->
                    listener.onApiChange(target.getInstance())
                }
            }
            else -> {
                (target as CommonWebFragment).binding?.run {
                    // A null binding makes this a no-op; within a binding, the loader is
                    // always present.
                    loader.run {
                        visibility = View.VISIBLE
                        show()
                    }
                }
            }
        }
    }
}
