/*
 * Builds and sends the bind-carrier-without-code request. invoke reads the member id from the
 * repository, adds the four carrier fields to a JSON object, encrypts it with encryptJson(false),
 * and posts it through the repository's online service with API-key headers.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import network.ApiResponse
import retrofit2.Response

internal class BindCarrierWithoutCodeRequest(
    private val repository: PhoneBarcodeRepository,
    private val carrierCardType: String,
    private val carrierCardNo: String,
    private val carrierVerifyCode: String,
    private val carrierName: String
) : suspend () -> Response<ApiResponse<Boolean>> {
    override suspend fun invoke(): Response<ApiResponse<Boolean>> {
        // Prepare request body
        val guideRequestBody: JsonObject = JsonObject().apply {
            addProperty("member_id", repository.memberId)
            addProperty("carrierCardType", carrierCardType)
            addProperty("carrierCardNo", carrierCardNo)
            addProperty("carrierVerifyCode", carrierVerifyCode)
            addProperty("carrierName", carrierName)
        }
        // The plain object is never sent; only the object returned by encryptJson goes out as the
        // request body, with the false flag used on the online paths.
        val guideRequest: JsonObject = guideRequestBody.encryptJson(false)
        return repository.service.bindCarrierWithoutCode(
            header = repository.apiManager.getApiKeyHeaders(""),
            body = guideRequest
        )
    }
}
