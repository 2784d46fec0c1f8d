/*
 * Holds the inflated news item binding so the adapter can fill its views.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.news

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemNewsBinding

class NewsViewHolder(val binding: ItemNewsBinding) : RecyclerView.ViewHolder(binding.root)
