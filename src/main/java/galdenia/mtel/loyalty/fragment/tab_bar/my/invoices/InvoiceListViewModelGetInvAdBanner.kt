/*
 * Loads the ad banners for the invoiceListTop slot, filters them, and posts at most one banner; an
 * empty result or any failure posts an empty list.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.content.Context
import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.fragment.tab_bar.explore.initAndFilterList
import galdenia.mtel.loyalty.fragment.tab_bar.home.AdsExposureLogUtil
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo
import kotlinx.coroutines.launch

internal fun InvoiceListViewModel.getInvAdBanner(context: Context) {
    viewModelScope.launch {
        try {
            invoiceRepository.getInvAdBanner("invoiceListTop").apply {
                // The checks below work on the list that initAndFilterList returns, not on the raw
                // response.
                initAndFilterList(BannerInfo::class.java, this).apply {
                    if (!isNullOrEmpty()) {
                        // Exposures are cached for the whole filtered list, even though only its
                        // first banner is posted.
                        AdsExposureLogUtil.getInstance()
                            .cacheBannerExposures("invoiceListTop", this)
                        // The first banner is also handed to AppPrefs.setInvAdBanner.
                        AppPrefs.setInvAdBanner(context, first())
                        // take(1) keeps a one-item list, so three filtered banners become a list
                        // holding only the first.
                        mutableBannerListLiveData.setValue(take(1))
                    } else mutableBannerListLiveData.setValue(listOf())
                }
            }
        } catch (e: Exception) {
            e.toString()
            // Observers still get a value on failure, so a banner shown earlier is replaced by
            // nothing.
            mutableBannerListLiveData.setValue(listOf())
        }
    }
}
