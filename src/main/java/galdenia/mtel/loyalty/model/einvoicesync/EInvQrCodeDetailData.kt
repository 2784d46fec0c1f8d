package galdenia.mtel.loyalty.model.einvoicesync

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are nullable, so a missing invID or invDetail yields null.
 */
data class EInvQrCodeDetailData(
    @b_2("invID") val invID: Long?,
    @b_2("invDetail") val invDetail: EInvQrCodeResponse?,
)
