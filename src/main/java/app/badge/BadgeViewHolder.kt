/*
 * Keeps one badge row's views and the callback its taps report to.
 */
package app.badge

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemBadgeBinding

class BadgeViewHolder(val binding: ItemBadgeBinding, @JvmField val onItemClick: (Int) -> Unit) : RecyclerView.ViewHolder(binding.rootLayout)
