/*
 * Reacts to one value in one of two ways, chosen by handlerType at construction. For the invoice
 * list it reads a nullable Boolean, shows or hides the loading indicator, and ends a
 * pull-to-refresh once loading stops; null changes nothing. Otherwise it reads a VoucherData, may
 * log a transfer event, and starts AnyActivity with the voucher's fields in its extras.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.content.Intent
import android.os.Bundle
import android.view.View
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.MyVoucherListFragment
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_voucher_list.VoucherData
import base.BaseFragment

/** Shows the invoice list's loading state, or opens a voucher's detail page. */
class LoadingStateHandler(
    val fragment: BaseFragment,
    val handlerType: Int  // 0: InvoiceListFragment, otherwise: MyVoucherListFragment
) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        when (handlerType) {
            0 -> { // InvoiceListFragment: loading indicator
                val invoiceFragment = fragment as InvoiceListFragment
                val isLoading = data as Boolean?

                if (isLoading != null) {
                    // A null value is skipped entirely, so neither the indicator nor the refresh
                    // spinner changes.
                    val binding = invoiceFragment.binding

                    binding.loadingIndicator.apply {
                        // Visibility and show/hide are both set so the indicator's shown state and
                        // its layout visibility agree.
                        visibility = if (isLoading) View.VISIBLE else View.GONE
                        if (isLoading) show() else hide()
                    }

                    // Only the end of loading stops the swipe spinner; a true value never starts
                    // it.
                    if (!isLoading && binding.swipeRefresh.isRefreshing) {
                        binding.swipeRefresh.isRefreshing = false
                    }
                }
            }

            else -> { // MyVoucherListFragment: open voucher detail
                val voucherFragment = fragment as MyVoucherListFragment
                val voucherData = data as VoucherData
                // With no repository the log is skipped, but the detail page still opens.
                voucherFragment.memberLogRepository?.let { repository ->
                    if (voucherData.redeemMode == "transfer") {
                        repository.logTargetEventWithScope("voucher", event = "openTransferDescription", channelId = voucherData.awardId)
                    }
                }
                val bundle = Bundle()
                // "egg" vouchers get an empty title; every other redeem mode gets the localized
                // page title.
                if (voucherData.redeemMode == "egg") {
                    bundle.putString("title", "")
                } else {
                    bundle.putString("title", voucherFragment.getString(R.string.lost_page_title_d32))
                }
                bundle.putInt("type", 5)
                bundle.putString("redeem_mode", voucherData.redeemMode)
                bundle.putLong("tran_no", voucherData.tranNo)
                bundle.putInt("award_id", voucherData.awardId)
                // The intent is built from the fragment's host activity as its context.
                voucherFragment.startActivity(
                    Intent(
                        voucherFragment.activity,
                        AnyActivity::class.java
                    ).putExtras(bundle)
                )
            }
        }
    }
}
