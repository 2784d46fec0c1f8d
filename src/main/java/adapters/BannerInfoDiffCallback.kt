/*
 * Diff rules for BannerInfo lists: two entries are the same banner when adsId matches and need no
 * rebind only when they are fully equal.
 */
package adapters

import androidx.recyclerview.widget.DiffUtil
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo

class BannerInfoDiffCallback : DiffUtil.ItemCallback<BannerInfo>() {
    override fun areContentsTheSame(oldItem: BannerInfo, newItem: BannerInfo): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: BannerInfo, newItem: BannerInfo): Boolean {
        return oldItem.adsId == newItem.adsId
    }

}
