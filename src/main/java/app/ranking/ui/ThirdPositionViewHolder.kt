package app.ranking.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * The root is cast to ConstraintLayout, so binding.root must hold one.
 */
class ThirdPositionViewHolder(
    val binding: RankingThirdItemViews
) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)
