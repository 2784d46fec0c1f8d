/*
 * Forwards each non-null today invoice list, with the fragment's host activity, to the view model
 * to request tomorrow's feed banner list. Null emissions are ignored.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeViewModel
import galdenia.mtel.loyalty.model.home.TodayInvoiceList

class TodayInvoiceListHandler(
    private val fragment: NewHomeFragment,
    private val viewModel: HomeViewModel) : Function1<TodayInvoiceList?, Unit> {

    override fun invoke(it:TodayInvoiceList?) {
        it?.let {
            viewModel.getTomorrowFeedBannerList(fragment.hostActivity, it)
        }
    }
}
