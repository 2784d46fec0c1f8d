package app.playback

import android.view.View
import galdenia.mtel.loyalty.fragment.webview.views.CommonWebFragment

internal class LoadingShowRunnable(
    private val target: Any,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                (target as PlayerView2).listenerRegistry.listeners.forEach { listener ->
                    listener.onApiChange((target.listenerRegistry).instance)
                }
            }
            else -> {
                (target as CommonWebFragment).binding?.run {
                    // A null binding makes this a no-op; within a binding, loadingIndicator is
                    // asserted non-null.
                    loadingIndicator!!.run {
                        visibility = View.VISIBLE
                        show()
                    }
                }
            }
        }
    }
}
