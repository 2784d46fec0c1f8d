/*
 * Runs the barcode-and-image upload through ApiManager.executeRequest and returns its result,
 * typed as UploadImageAndBarcode to match UploadBarcodeAndImageMapper's output; the HTTP lambda,
 * refresh counters and offline flag pass through unchanged, with null last.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode.source

import galdenia.mtel.loyalty.model.niq_barcode.UploadImageAndBarcode
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiResponse
import retrofit2.Response

suspend fun uploadBarcodeAndImageRequest(
    manager: ApiManager,
    httpRequest: suspend () -> Response<ApiResponse<UploadImageAndBarcode>>,
    tokenRefreshCount: Int,
    authKeyRefreshCount: Int,
    isOffline: Boolean
): UploadImageAndBarcode = manager.executeRequest(
    httpRequest,
    UploadBarcodeAndImageMapper,
    tokenRefreshCount,
    authKeyRefreshCount,
    isOffline,
    null
)
