/*
 * Builds and sends the offline carrier bind request each time it is invoked. Four carrier fields
 * plus the stored public card values go into a JSON object, which is encrypted and posted with
 * offline API key headers.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import android.content.Context
import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.method.api.AppPrefs
import network.ApiResponse
import retrofit2.Response

class OfflineBindCarrierBody(
    private val repository: PhoneBarcodeRepository,
    private val carrierCardType: String,
    private val carrierCardNo: String,
    private val carrierVerifyCode: String,
    private val carrierName: String,
    private val context: Context
) : suspend () -> Response<ApiResponse<Unit>> {
    override suspend fun invoke(): Response<ApiResponse<Unit>> {
        val jp = JsonObject()
        jp.addProperty("carrierCardType", carrierCardType)
        jp.addProperty("carrierCardNo", carrierCardNo)
        jp.addProperty("carrierVerifyCode", carrierVerifyCode)
        jp.addProperty("carrierName", carrierName)
        // The public card number and verify code are read from AppPrefs at each invoke, not when
        // the object is built.
        jp.addProperty("publicCardNo", AppPrefs.getPhoneBarcode(context))
        jp.addProperty("publicVerifyCode", AppPrefs.getCardEncrypt(context))
        // Only the encrypted result is sent, and the plain object is not.
        val jp2 = encryptJson(jp, true)
        val ioService = repository.offlineService
        val headers = repository.apiManager.getApiKeyHeadersOffline()
        return ioService.bindEInvoiceCarrier(headers, jp2)
    }
}
