package app.explore.ui

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Stores the flag in the adapter, passes it to the visible hot-act holders
 * and rebinds the YouTube modules that are not on screen.
 */
fun RecyclerView.setVideoAutoPlay(adapter : ExploreAdapter, enabled: Boolean) {
    adapter.autoScrollEnabled = enabled
    val visiblePositions = mutableSetOf<Int>()
        for (i in 0 until childCount) {
            val holder = getChildViewHolder(getChildAt(i))
            // Skips children bound by another adapter, whose positions would not index this list.
            if (holder.bindingAdapter != adapter) continue

            val position = holder.bindingAdapterPosition
            visiblePositions.add(position)

            (holder as? ExploreHotActViewHolder)?.updatePlayButton(enabled)

        }
    // Only off-screen YouTube modules are rebound with the new flag; visible holders were updated above.
    adapter.currentList.forEachIndexed { index, item ->
        if (index !in visiblePositions && (item as? ExploreHotActListItem)?.module?.moduleType == "media_youtube") {
            adapter.notifyItemChanged(index)
        }
    }
}

/**
 * Returns the visible hot-act holder bound by [adapter] at [position], if any.
 */
fun RecyclerView.findHolderAt(adapter: ExploreAdapter, position: Int): ExploreHotActViewHolder? {
    for (i in 0 until childCount) {
       (getChildViewHolder(getChildAt(i)) as? ExploreHotActViewHolder)?.let {
            if (it.bindingAdapter == adapter && it.bindingAdapterPosition == position) return it
        }
    }
    return null
}

/**
 * Marks the hot-act holder nearest to the vertical centre as playing and
 * stops the one that was playing before.
 */
fun RecyclerView.updateCenteredItem(adapter: ExploreAdapter) {
    val recyclerRect = Rect()
    // Returns early when the list has no visible area; nothing changes.
    if (!getLocalVisibleRect(recyclerRect)) return

    val recyclerCenterY = recyclerRect.centerY()
    var nearestHolder: RecyclerView.ViewHolder? = null
    var minDistance = Int.MAX_VALUE

    for (i in 0 until childCount) {
        val child = getChildAt(i)
        // Children wholly outside the visible rect are ignored.
        if (child.bottom <= recyclerRect.top || child.top >= recyclerRect.bottom) continue
        val holder = getChildViewHolder(child)
        // Skips holders with no adapter position.
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) continue

        // Distance between centres, e.g. a child spanning 100 to 300 against centre 400 gives 200.
        val distance = abs((child.top + child.bottom) / 2 - recyclerCenterY)
        if (distance < minDistance) {
            minDistance = distance
            nearestHolder = holder
        }
    }

    nearestHolder?.let { holder ->
        val hotActHolder = (holder as? ExploreHotActViewHolder)?.takeIf { it.bindingAdapter == adapter }
        val newPosition = hotActHolder?.bindingAdapterPosition ?: RecyclerView.NO_POSITION

        // pendingScrollPosition holds the playing position; its holder stops only if the position
        // changed and it is still on screen.
        adapter.pendingScrollPosition
            .takeIf { it != RecyclerView.NO_POSITION && it != newPosition }
            ?.let { findHolderAt(adapter, it)?.setPlaying(false) }

        adapter.pendingScrollPosition = newPosition
        hotActHolder?.setPlaying(true)
    }
}
