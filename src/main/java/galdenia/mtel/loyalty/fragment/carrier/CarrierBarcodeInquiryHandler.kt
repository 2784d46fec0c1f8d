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
            val util = OfflineResendApiUtil.Initializer.getInstance()
            OfflineResendApiUtil.queueCarrierLogin(
                util,
                fragment.binding.phoneInput.content,
                fragment.binding.codeInput.content,
                4
            )

            fragment.onLoginSuccess(it.cardNo.toString())
        }
        return Unit
    }
}
