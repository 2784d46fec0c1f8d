package app.ranking.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ranking.ui.RankingThirdItemViews as cd_2

/**
 * The root is cast to ConstraintLayout, so binding.a must hold one.
 */
class ThirdPositionViewHolder(
    val binding: cd_2
) : RecyclerView.ViewHolder(binding.a as ConstraintLayout)
