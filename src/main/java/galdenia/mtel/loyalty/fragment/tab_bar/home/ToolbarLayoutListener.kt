package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Waits for the toolbar's first layout when MessageDetailRevealRunnable finds it not laid out yet,
 * then runs the same reveal with the measured toolbar height. It removes itself so the reveal runs
 * once.
 */
internal class ToolbarLayoutListener(
    private val layout: ConstraintLayout,
    private val fragment: MessageChannelDetailFragment,
    private val rv: RecyclerView,
    private val hideAction: HideChannelLoadingAction
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        val toolbarHeight = v.height.toFloat()
        layout.visibility = View.VISIBLE
        layout
            .animate()
            .translationY(0f)
            .setDuration(300L)
            .withEndAction(DelayedAnimateRunnable(toolbarHeight, layout, rv, hideAction, fragment))
            .start()
    }
}
