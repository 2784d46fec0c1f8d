package app.playback

import app.popup.OverlayToast

internal class OverlayRemovalRunnable(
    private val target: Any,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                (target as PlayerView2).listenerRegistry.listeners.forEach { listener ->
                    listener.onReady((target.listenerRegistry).instance)
                }
            }
            else -> {
                val toast = target as OverlayToast
                // removeViewImmediate throws when the view is not attached, so a repeated or late
                // run is skipped.
                if (toast.rootView.isAttachedToWindow) {
                    toast.windowManager.removeViewImmediate(toast.rootView)
                }
            }
        }
    }
}
