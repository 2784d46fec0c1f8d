/*
 * Holds the binding for the second-place ranking row.
 */
package app.ranking.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RankingSecondItemBinding

class SecondPositionViewHolder(
    val binding: RankingSecondItemBinding
) : RecyclerView.ViewHolder(binding.root)
