/*
 * Holds the spaced item binding that ExploreViewedAdapter fills on each bind.
 */
package app.explore.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SpacedItemBinding

class ExploreViewedViewHolder(val binding: SpacedItemBinding) : RecyclerView.ViewHolder(
    binding.root,
)
