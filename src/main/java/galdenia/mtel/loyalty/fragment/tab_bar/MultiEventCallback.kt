/*
 * Dispatches one observer value to three fragments by kind. Kind 0 queues the gift onboarding
 * dialog on the home screen when gift-icon data arrives. Kind 1 shows a message as a toast and
 * passes it to the invoice list. Any other kind stops the voucher list's refresh spinner when the
 * value is false.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import base.BaseFragment
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeDialogType
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceListFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.MyVoucherListFragment
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showMessageToast
import galdenia.mtel.loyalty.retrofit.api.gson.member.is_show_gift_icon.ShowGiftIconData

class MultiEventCallback(
    private val owner: BaseFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    override operator fun invoke(it: Any?): Unit { return when (kind) {
        0 -> {
            owner as NewHomeFragment
            it as ShowGiftIconData?
            it ?: return Unit
            owner.homeViewModel.enqueueDialog(
                4,
                HomeDialogType.GIFT_ON_BOARDING
            )
            Unit
        }
        1 -> {
            owner as InvoiceListFragment
            it as String?
            showMessageToast(owner.hostActivity, it ?: "")
            owner.onMessage(it ?: "")
            Unit
        }
        else -> {
            owner as MyVoucherListFragment
            // The value must be a non-null Boolean; a true value, or a spinner already stopped,
            // leaves it as it is.
            if (!(it as Boolean) && owner.binding.swipeRefresh.isRefreshing) {
                owner.binding.swipeRefresh.isRefreshing = false
            }
            Unit
        }
    }
    }
}
