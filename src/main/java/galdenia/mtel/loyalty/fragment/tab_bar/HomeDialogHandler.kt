/*
 * Opens the feed-invoice dialog from a pair holding today's invoice list and optional banner info.
 * It opens only while the fragment holds no dialog reference. A null pair is ignored, and the
 * pair's first element must be a TodayInvoiceList.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import com.google.gson.Gson
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeViewModel
import galdenia.mtel.loyalty.model.home.TodayInvoiceList
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo
import galdenia.mtel.loyalty.widgets.dialog.FeedInvoiceDialog2

class HomeDialogHandler(private val fragment: NewHomeFragment, private val viewModel: HomeViewModel) : Function1<Pair<*, *>?, Unit> {

    override fun invoke(it: Pair<*, *>?) {
        it?.let {
            val result = it.first as TodayInvoiceList
            val bannerInfo = it.second as BannerInfo?
            Gson().toJson(bannerInfo)

            // If mainActivity is null, the reference stays null and no dialog is shown, so a later
            // pair can still create one.
            if (fragment.feedInvoiceDialog == null) {
                fragment.feedInvoiceDialog =
                    fragment.mainActivity?.let { mainActivity ->
                        FeedInvoiceDialog2(fragment.viewModel, mainActivity, fragment.hostActivity, result, bannerInfo).apply {
                            setOnDismissListener(ViewModelCleanupListener(fragment, this@HomeDialogHandler.viewModel))
                            show()
                        }
                    }
            }
        }
    }
}
