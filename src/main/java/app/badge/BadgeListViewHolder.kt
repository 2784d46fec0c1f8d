/*
 * Holds one category row whose inner RecyclerView shows its badges through a BadgeAdapter that
 * forwards taps to onItemClick.
 */
package app.badge

import androidx.recyclerview.widget.RecyclerView
import app.databinding.MysteryCategoryBinding

class BadgeListViewHolder(val binding: MysteryCategoryBinding, onItemClick: (Int) -> Unit) : RecyclerView.ViewHolder(binding.rootLayout) {
    val listAdapter = BadgeAdapter(onItemClick = onItemClick)
    init {
        binding.rvBadges.adapter = listAdapter
    }
}
