package adapters

import androidx.recyclerview.widget.n_2
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo

class BannerInfoDiffCallback : n_2.e_2<BannerInfo>() {
    override fun a(oldItem: BannerInfo, newItem: BannerInfo): Boolean {
        return oldItem == newItem
    }

    override fun b(oldItem: BannerInfo, newItem: BannerInfo): Boolean {
        // Banners with the same adsId are treated as the same item; a compares full equality.
        return oldItem.adsId == newItem.adsId
    }

}
