/*
 * Shows one of two dialogs, depending on actionType. Branch 0 builds a FeedInvoiceDialog on the
 * home fragment from a banner flash-message payload and stores it in feedInvoiceDialog; a later
 * call finds that field non-null and returns early. Any other value builds a two-page description
 * dialog on the invoice list fragment. Its button labels depend on whether a barcode phone number
 * is stored, and it is given a carrier-apply action listener and a dismiss listener before being
 * shown.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.view.View
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.home.FeedBannerFlashMsgInfo
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.CarrierApplyGuard
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.DialogDismissListener
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceListFragment
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.retrofit.api.gson.custom.DescriptionLottieInfo
import galdenia.mtel.loyalty.widgets.dialog.DescriptionDialog
import galdenia.mtel.loyalty.widgets.dialog.FeedInvoiceDialog
import base.BaseFragment
import java.util.ArrayList
import kotlin.collections.mutableListOf

class HomeBannerOrInvoiceTutorialDialogHandler(
    val host: BaseFragment,
    val actionType: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (actionType) {
            0 -> {
                val instance = host as NewHomeFragment
                val anyBeacon = p1 as FeedBannerFlashMsgInfo?
                if (anyBeacon == null || instance.feedInvoiceDialog != null) return

                var dialogCipher: FeedInvoiceDialog? = null
                // If mainActivity is null, no dialog is built and feedInvoiceDialog is set to null
                // below. The payload's banner info is passed only while the view model's
                // bannerInfo is null; otherwise null is passed.
                instance.mainActivity?.let { activityWeak ->
                    dialogCipher = FeedInvoiceDialog(
                        instance.homeViewModel,
                        activityWeak,
                        instance.context,
                        anyBeacon.result,
                        if (instance.homeViewModel.bannerInfo == null) anyBeacon.bannerInfo else null,
                        anyBeacon.flashLottie
                    ).apply {
                        // The dismiss listener is attached before show(), so it is in place for
                        // the dialog's whole lifetime.
                        setOnDismissListener(HomeDialogDismissListener2(instance))
                        show()
                    }
                }
                instance.feedInvoiceDialog = dialogCipher
            }
            else -> {
                val instance = host as InvoiceListFragment
                val anyBeacon = p1 as View
                val s1 = instance.getString(R.string.invoice_title_1)
                val s2 = instance.getString(R.string.invoice_title_1_content)
                // Each page pairs a Lottie asset file name with a title string and a body string.
                val carrierTutorial = DescriptionLottieInfo("cloud_Invoice_1.json", s1, s2)

                val s3 = instance.getString(R.string.invoice_title_2)
                val s4 = instance.getString(R.string.invoice_title_2_content)
                val loveTutorial = DescriptionLottieInfo("cloud_Invoice_2.json", s3, s4)

                val barcodePhone = AppPrefs.getBarcodePhoneNumber(instance.context)
                // isNullOrEmpty treats null and empty alike. With no stored number, the second
                // page gets both an OK label and a cancel label; with one, only the OK label is
                // set, to the carrier-management text.
                if (barcodePhone.isNullOrEmpty()) {
                    loveTutorial.setBtnOkText(instance.getString(R.string.carrier_login_sever_error_title))
                    loveTutorial.setBtnCancelText(instance.getString(R.string.strSettingManagerCarrier))
                } else {
                    loveTutorial.setBtnOkText(instance.getString(R.string.strSettingManagerCarrier))
                }

                // Pages are shown in list order: the carrier tutorial first, then the second
                // tutorial.
                val descriptionDialog = DescriptionDialog(
                    instance.context,
                    ArrayList(mutableListOf(carrierTutorial, loveTutorial))
                ).apply {
                    // CarrierApplyGuard receives both the fragment and this dialog itself.
                    actionListener = CarrierApplyGuard(instance, this)
                    setOnDismissListener(DialogDismissListener(this))
                    show()
                }
            }
        }
    }
}
