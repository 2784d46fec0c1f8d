/*
 * Handles the card-encryption update result on the login barcode screen, always treating the
 * target as a CarrierApplyLoginBarcodeFragment whatever the kind. An unstable e-invoice API first
 * shows the server notice. Only from that dialog's callback does it post a LongValueHolder holding
 * null on the default EventBus and open the retry dialog. Otherwise, including for a null result,
 * those two steps run at once. It returns Unit.
 */
package galdenia.mtel.loyalty.fragment.carrier

import org.greenrobot.eventbus.EventBus
import app.invoice.LongValueHolder
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showSimpleDialog
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.updateCardEncrypt.UpdateCardEncryptData

class CarrierEncryptResultHandler(
    val target: Any,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(
        result: Any?
    ): Any? {
        // (The triple-serializer branch that R8 merged in here stays in kotlinx.serialization.)
        return when (kind) {
            else -> {
                val fragment = target as CarrierApplyLoginBarcodeFragment
                val cardEncryptData = result as UpdateCardEncryptData?
                if (cardEncryptData != null && cardEncryptData.isEinv_api_not_stable) {
                    showSimpleDialog(
                        fragment.requireContext(),
                        cardEncryptData.einv_api_notice_title,
                        cardEncryptData.einv_api_notice_content
                    ) {
                        EventBus.getDefault().post(LongValueHolder(null))
                        fragment.showRetryDialog()
                    }
                } else {
                    EventBus.getDefault().post(LongValueHolder(null))
                    fragment.showRetryDialog()
                }
                Unit
            }
        }
    }
}
