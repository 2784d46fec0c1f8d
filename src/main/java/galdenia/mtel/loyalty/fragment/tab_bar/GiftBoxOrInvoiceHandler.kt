/*
 * Handles a result for one of two screens, chosen by type: type 0 opens a VIP gift box on the home
 * fragment from ShowGiftIconData, and any other type handles a scanned invoice string on a
 * ScanInvoiceFragment. fragment and argument are cast according to type, so a mismatched pair
 * throws ClassCastException.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import androidx.fragment.app.Fragment
import galdenia.mtel.loyalty.fragment.tab_bar.home.ScanInvoiceFragment
import galdenia.mtel.loyalty.retrofit.api.gson.member.is_show_gift_icon.ShowGiftIconData

class GiftBoxOrInvoiceHandler(
    val fragment: Fragment,
    val argument: Any,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (type) {
            0 -> {
                val homeFragment = fragment as NewHomeFragment
                val giftIconData = argument as ShowGiftIconData
                homeFragment.homeViewModel.openVipGiftBox(giftIconData.boxOpenType, giftIconData.vipBoxID)
            }

            else -> {
                val scanFragment = fragment as ScanInvoiceFragment
                val scanParts = argument as Array<String>
                // data must be a non-null String on this path; any other value throws on the cast.
                val invoice = data as String
                if (invoice.isNotEmpty()) {
                    scanFragment.lastInvNum = invoice
                    // Fewer than two scan parts send the invoice to the period dialog as its
                    // selected label, and the dialog is left alone if it is already showing; two
                    // or more parts let parseInvoiceDate supply the date.
                    if (scanParts.size < 2) {
                        scanFragment.invPeriodDialog.run { if (isShowing) null else this }?.apply {
                            selectedPeriodLabel = invoice
                            show()
                        }
                    } else {
                        val date = ScanInvoiceFragment.parseInvoiceDate(scanParts)
                        scanFragment.scanInvoice(
                            invoice,
                            date
                        )
                    }
                    // Scanning restarts on both the handled path and the empty-invoice path.
                    scanFragment.surfaceView?.startScan()
                } else {
                    scanFragment.surfaceView?.startScan()
                }
            }
        }
    }

}
