/*
 * Holds the ProductItemBinding used for RankingStatus.OtherPosition rows.
 */
package app.ranking.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductItemBinding

class OtherPositionViewHolder(
    val binding: ProductItemBinding
) : RecyclerView.ViewHolder(binding.root)
