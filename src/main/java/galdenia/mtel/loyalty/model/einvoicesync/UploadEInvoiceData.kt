/*
 * Bundles one upload payload: the member, card and app identifiers, an optional invoice header,
 * the detail and QR-code detail lists, and the retry counts.
 */
package galdenia.mtel.loyalty.model.einvoicesync

import com.google.gson.annotations.SerializedName

/**
 * invHeader is the only nullable field, and Gson leaves null fields out by default, so a null
 * header produces no invHeader key.
 */
data class UploadEInvoiceData(
        @SerializedName("memberID") val memberId: String,
        @SerializedName("platform") val platform: String = "android",
        @SerializedName("cardNo") val cardNo: String,
        @SerializedName("appID") val appID: String,
        @SerializedName("invHeader") val invHeader: EInvHeaderResponse?,
        @SerializedName("invDetail") val invDetail: List<EInvDetailResponse>,
        @SerializedName("qrCodeInvDetail") val qrCodeInvDetail: List<EInvQrCodeDetailData>,
        @SerializedName("retryTimes") val retryTimes: ResponseRetryTimes
)
