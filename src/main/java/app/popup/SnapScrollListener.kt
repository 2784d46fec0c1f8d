package app.popup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Tracks which item the snap helper has settled on; snapPosition changes only once scrolling has
 * stopped, and is then given to the add-card screen as the selected membership kind.
 */
class SnapScrollListener(
    private val snapHelper: SnapHelper,
    val listener: app.membership.SnapPositionListener
) : RecyclerView.OnScrollListener() {
    var snapPosition = RecyclerView.NO_POSITION

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager ?: return
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        snapPosition = layoutManager.getPosition(snapView)
        listener.fragment.selectedIndex = snapPosition
    }
}
