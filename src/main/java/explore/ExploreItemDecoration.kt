package explore

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx

/**
 * Spacing of the explore feed: the first row gets the same top spacing the campaign zone gives its
 * first module.
 */
class ExploreItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) != 0) return
        outRect.top = 16.dpToPx()
    }
}
