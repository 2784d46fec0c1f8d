/*
 * Lets DiffUtil match NftCards across lists. Cards with equal image values count as the same item,
 * and they count as unchanged only when == holds for the whole objects.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_detail

import androidx.recyclerview.widget.DiffUtil
import galdenia.mtel.loyalty.model.nft_card.NftCard

internal class CardDiffCallback : DiffUtil.ItemCallback<NftCard>() {
    override fun areItemsTheSame(oldItem: NftCard, newItem: NftCard): Boolean {
        return oldItem.image == newItem.image
    }

    override fun areContentsTheSame(oldItem: NftCard, newItem: NftCard): Boolean {
        return oldItem == newItem
    }
}
