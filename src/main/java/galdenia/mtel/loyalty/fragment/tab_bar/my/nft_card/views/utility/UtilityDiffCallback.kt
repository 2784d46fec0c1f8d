/*
 * Treats utilities with the same name as the same item and compares content with equals. An entry
 * keeping its name but changing other fields is therefore updated in place rather than replaced.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.utility

import androidx.recyclerview.widget.DiffUtil
import galdenia.mtel.loyalty.model.nft_card.NetworkNftUtility

class UtilityDiffCallback : DiffUtil.ItemCallback<NetworkNftUtility>() {

    override fun areItemsTheSame(oldItem: NetworkNftUtility, newItem: NetworkNftUtility): Boolean {
        return oldItem.name == newItem.name
    }

    override fun areContentsTheSame(oldItem: NetworkNftUtility, newItem: NetworkNftUtility): Boolean {
        return oldItem == newItem
    }
}
