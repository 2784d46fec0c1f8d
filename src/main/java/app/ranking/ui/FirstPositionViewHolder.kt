/*
 * Holds the binding for the first-place ranking row.
 */
package app.ranking.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RankingFirstItemBinding

class FirstPositionViewHolder(
    val binding: RankingFirstItemBinding
) : RecyclerView.ViewHolder(binding.root)
