/*
 * Keeps the inflated badge row binding and the click callback that the adapter wires up on bind.
 */
package membership.badge

import androidx.recyclerview.widget.RecyclerView

import app.databinding.SeasonBadgeItemBinding

class SeasonBadgeViewHolder(
    val binding: SeasonBadgeItemBinding,
    val onItemClick: (badgeId: Int) -> Unit
): RecyclerView.ViewHolder(binding.root)
