/*
 * Releases the carrier. In offline mode it queues the work for later; otherwise it calls the view
 * model at once.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import galdenia.mtel.loyalty.fragment.tab_bar.home.OfflineResendApiUtil
import galdenia.mtel.loyalty.method.api.AppPrefs

class PhoneBarcodeRefreshAction(
    private val fragment: PhoneBarcode3Fragment
) : () -> Unit {

    override fun invoke() {
        if (AppPrefs.isOfflineMode(fragment.context)) {
            // Offline, this queues carrier register and login, drops any pending card-encrypt
            // update and marks the release for resend, persisting after each change. The fragment
            // is then reset and exits.
            OfflineResendApiUtil.requireInstance().apply {
                queueRegisterCarrier()
                queueCarrierLogin()
                OfflineResendApiUtil.resendInfo?.resendUpdateCardEncrypt = null
                persist()
                OfflineResendApiUtil.resendInfo?.resendCarrierRelease = true
                persist()
            }
            fragment.resetAndExit()
        }
        else {
            fragment.phoneBarcodeViewModel.carrierRelease()
        }
    }

}
