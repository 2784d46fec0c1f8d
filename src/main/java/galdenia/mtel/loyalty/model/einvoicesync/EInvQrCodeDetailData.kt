/*
 * Pairs an invoice ID with its QR-code detail reply; either may be null.
 */
package galdenia.mtel.loyalty.model.einvoicesync

import com.google.gson.annotations.SerializedName

data class EInvQrCodeDetailData(
    @SerializedName("invID") val invID: Long?,
    @SerializedName("invDetail") val invDetail: EInvQrCodeResponse?,
)
