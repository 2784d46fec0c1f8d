/*
 * Wraps one inflated card item binding as a RecyclerView row holder.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_detail

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCardDetailBinding

class NftCardViewHolder(val binding: ItemCardDetailBinding): RecyclerView.ViewHolder(binding.root)
