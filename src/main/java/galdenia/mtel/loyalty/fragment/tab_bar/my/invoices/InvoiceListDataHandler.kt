/*
 * Applies a loaded InvoiceListData to InvoiceListFragment. It first shows notices: a transfer
 * dialog, then either an e-invoice instability dialog, shown while the fragment's
 * needTransferNotice flag is set, or a drop-down notice. Next it resets the error background,
 * prize label, prize icon and totals. The fragment's dialogTitle and dialogMessage fields carry
 * the notice text to whichever dialog shows it. Any exception is caught and printed, so a failure
 * partway leaves the screen partly updated.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.view.View
import androidx.core.content.ContextCompat
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.formatThousands
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showSimpleDialog
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_invoice_list.InvoiceListData

class InvoiceListDataHandler(
    private val fragment: InvoiceListFragment,
    private val viewModel: InvoiceListViewModel
) : (InvoiceListData?) -> Unit {


    override fun invoke(data: InvoiceListData?) {
        // A null payload leaves the screen unchanged.
        data ?: return
        try {
            if (data.hasQmonNotice()) {

                // Title and message are stored on the fragment before showTransferDialog, which
                // receives only the event and transfer values; missing text becomes an empty
                // string.
                fragment.dialogTitle = data.qmonNoticeTitle ?: ""
                fragment.dialogMessage = data.qmonNoticeContent ?: ""
                fragment.showTransferDialog(data.qmonNotice.event, data.qmonNotice.transfer)
            }
            // Check and handle the EInv API notice
            if (data.einvApiNotStable) {
                // The flag is cleared after showing, so later payloads that also mark the API
                // unstable show no dialog until the fragment sets the flag again.
                if (fragment.needTransferNotice) {
                    fragment.dialogTitle = data.einvApiNoticeTitle
                    fragment.dialogMessage = data.einvApiNoticeContent
                    showSimpleDialog(fragment.mContext,
                        fragment.dialogTitle,
                        fragment.dialogMessage,
                        null
                    )
                    fragment.needTransferNotice = false
                }
            } else if (data.hasDropDownNotice()) {
                fragment.dialogTitle = data.dropDownNoticeTitle ?: ""
                fragment.dialogMessage = data.dropDownNoticeContent ?: ""
                fragment.showDropDownNotice(data.dropDownNotice.btnTransfer)
            }
            // Update UI elements
            with(fragment.binding) {
                val errorView = viewErrorBg
                val prizeIcon = ivInvoiceListPrize
                val prizeText = tvInvoiceListPrize

                errorView.visibility = View.GONE
                // Totals are written only while refreshing; otherwise the earlier counts stay on
                // screen.
                if (fragment.isRefreshing) totalInvCountText.text =
                    data.totalInvCount.formatThousands()
                // The label is reset on every payload to the current period's month with the
                // empty-card style, so a previous prize state does not carry over.
                prizeText.apply {
                    text = InvoiceListViewModel.getMonthLabel(
                        this.context,
                        viewModel.currentPeriod
                    )
                    setBackgroundResource(R.drawable.bg_card_empty)
                    setTextColor(ContextCompat.getColor(prizeText.context, R.color.primary_content))
                    visibility = View.VISIBLE
                }
                prizeIcon.visibility = View.GONE
                fragment.updateNoticeBanner(data.lotteryStatus)
                // Handle lottery status
                when {
                    data.needDraw -> {
                        prizeText.text = fragment.getString(R.string.invoice_need_draw)
                    }

                    data.isNotOpenedPrize -> {
                        // No action required
                    }

                    else -> {
                        prizeIcon.setOnSafeClick(
                            WinningReportClickListener(
                                feedIcon = prizeIcon,
                                fragment = fragment
                            )
                        )
                        prizeIcon.visibility = View.VISIBLE
                        prizeText.visibility = View.GONE
                    }
                }

                if (fragment.isRefreshing) totalConsumeText.text =
                    data.totalConsume.formatThousands()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
