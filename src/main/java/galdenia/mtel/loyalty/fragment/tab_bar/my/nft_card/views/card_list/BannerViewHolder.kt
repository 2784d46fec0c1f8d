/*
 * Holds the inflated card-row binding so the adapter can reach the row's views.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_list

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCardSellingBinding

class BannerViewHolder(
    val binding: ItemCardSellingBinding
) : RecyclerView.ViewHolder(binding.root)
