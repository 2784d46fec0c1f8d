/*
 * Reveals the message detail overlay once the toolbar has a usable height. If the binding is gone,
 * nothing happens. With the toolbar laid out, the overlay becomes visible and slides to
 * translation 0 over 300 ms. The toolbar height is passed to the end action,
 * DelayedAnimateRunnable. Otherwise a layout-change listener on the toolbar takes over with the
 * same views.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.view.View

internal class MessageDetailRevealRunnable(
    private val fragment: MessageChannelDetailFragment
) : Runnable {
    override fun run() {
        val binding = fragment.binding
        if (binding == null) return

        val hideAction = HideChannelLoadingAction(fragment)
        val rv = binding.rvMessageDetail
        val layout = binding.overlay.root
        val toolbar = binding.toolbar
        // The height is read only after a completed layout with no pending layout request, since
        // before that the height is not yet reliable.
        if (toolbar.isLaidOut && !toolbar.isLayoutRequested) {
            val toolbarHeight = toolbar.height.toFloat()
            layout.visibility = View.VISIBLE
            layout
                .animate()
                .translationY(0f)
                .setDuration(300L)
                .withEndAction(
                    DelayedAnimateRunnable(
                        toolbarHeight,
                        layout,
                        rv,
                        hideAction,
                        fragment
                    )
                )
                .start()
        }
        else {
            toolbar.addOnLayoutChangeListener(
                ToolbarLayoutListener(
                    layout,
                    fragment,
                    rv,
                    hideAction
                )
            )
        }
    }
}
