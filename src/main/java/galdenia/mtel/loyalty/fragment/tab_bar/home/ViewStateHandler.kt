/*
 * Applies view-model emissions to one of two fragments chosen by type. For type 0 the Boolean
 * loading state shows or hides EditInvoiceFragment's indicator. Any other type loads
 * CarrierCardInfoV2 into PhoneBarcode3Fragment's card list, shows a notice or invalid-carrier
 * dialog, reports the update time and stops the refresh spinner.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.view.View
import base.BaseFragment
import galdenia.mtel.loyalty.fragment.tab_bar.StorageUtils
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showSimpleDialog
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.PhoneBarcode3Fragment
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.member_carrier_cards_v2.CarrierCardInfoV2
import galdenia.mtel.loyalty.widgets.dialog.SimpleMessageDialog

class ViewStateHandler(private val target: BaseFragment, private val type: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                (target as EditInvoiceFragment).run {
                    // A null value makes isLoading!! throw NullPointerException.
                    val isLoading = p1 as Boolean?
                    val indicator = binding.loadingIndicator
                    // Visibility is set together with show or hide so the indicator is both
                    // visible and running, or both gone and stopped.
                    indicator.visibility = if (!isLoading!!) View.GONE else View.VISIBLE
                    if (isLoading) {
                        indicator.show()
                    } else {
                        indicator.hide()
                    }
                }
            }
            else -> {
                with(target as PhoneBarcode3Fragment) {
                    with(cardList) {
                        // A null value skips everything, including stopping the refresh spinner.
                        val data = p1 as CarrierCardInfoV2?
                        data?.run {
                            // A null carrierCards keeps the old list. Otherwise the list is
                            // cleared and refilled, so repeated emissions do not duplicate cards.
                            carrierCards?.let {
                                clear()
                                addAll(it)
                            }

                            // The unstable-API notice takes precedence, and the invalid-carrier
                            // dialog is not considered in that case.
                            if (einvApiNotStable) {
                                showSimpleDialog(hostActivity, einApiNoticeTitle.orEmpty(), einvApiNoticeContent.orEmpty(), null)
                            } else {
                                // 判斷是否為無效載具
                                if (carrierIsInvalid && hostActivity != null && !StorageUtils.getSharedBoolean(hostActivity, 0, "IS_BARCODE_DIALOG_SHOWN", false)) {
                                    // The shown flag is written before the dialog opens, so it is
                                    // set even if show fails. The dialog appears only when the
                                    // flag read above is false.
                                    AppPrefs.setBarcodeDialogShown(hostActivity, true)
                                    val dialog = SimpleMessageDialog(hostActivity)
                                    dialog.show()
                                }
                            }

                            // A null update time is passed as an empty string.
                            onBarcodeChanged(carrierCardsUpdatedAt.orEmpty())

                            setSwipeRefreshing(false)
                        }
                    }
                }
            }
        }
    }
}
