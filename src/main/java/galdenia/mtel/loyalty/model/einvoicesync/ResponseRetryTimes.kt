/*
 * Holds three Int counts that Gson writes under the header, detail and qrCodeDetail keys.
 */
package galdenia.mtel.loyalty.model.einvoicesync

import com.google.gson.annotations.SerializedName

data class ResponseRetryTimes(
        @SerializedName("header") val header: Int,
        @SerializedName("detail") val detail: Int,
        @SerializedName("qrCodeDetail") val qrCodeDetail: Int
)
