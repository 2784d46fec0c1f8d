/*
 * Runs on the offline barcode inquiry result for the login barcode screen. A non-null result
 * queues a carrier login with the entered phone and code, then reports success with the card
 * number as text. A null result is ignored.
 */
package galdenia.mtel.loyalty.fragment.carrier

import galdenia.mtel.loyalty.fragment.tab_bar.home.OfflineResendApiUtil
import galdenia.mtel.loyalty.model.offline.OfflineInquireBarcodeInfo

class CarrierBarcodeInquiryHandler(
    val fragment: CarrierApplyLoginBarcodeFragment
) : Function1<Any?, Any?> {

    override fun invoke(
        result: Any?
    ): Any? {
        val inquireResult = result as OfflineInquireBarcodeInfo?
        inquireResult?.let {
            val util = OfflineResendApiUtil.requireInstance()
            util.queueCarrierLogin(
                fragment.binding.phoneInput.content,
                fragment.binding.codeInput.content
            )

            fragment.onLoginSuccess(it.cardNo.toString())
        }
        return Unit
    }
}
