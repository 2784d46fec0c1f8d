/*
 * Holds one achievement category row and gives it its own nested BadgeListAdapter, which is
 * attached to the row's RecyclerView once, when the holder is built.
 */
package app.badges

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AchievementCategoryBinding

internal class NestedBadgeHolder(
    context: Context,
    val binding: AchievementCategoryBinding,
    onItemClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.rootView) {
    val adapter = BadgeListAdapter(context, onItemClick)

    init {
        binding.recyclerView.setAdapter(adapter)
    }
}
