/*
 * Tells DiffUtil how to match news items across list updates and when to rebind one.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.news

import androidx.recyclerview.widget.DiffUtil
import galdenia.mtel.loyalty.model.nft_card.NetworkNftNews

class NftNewsDiffCallback : DiffUtil.ItemCallback<NetworkNftNews>() {
    /**
     * Items are matched by time alone, so equal times count as the same item.
     */
    override fun areItemsTheSame(oldItem: NetworkNftNews, newItem: NetworkNftNews): Boolean {
        return oldItem.time == newItem.time
    }

    override fun areContentsTheSame(oldItem: NetworkNftNews, newItem: NetworkNftNews): Boolean {
        return oldItem == newItem
    }

}
