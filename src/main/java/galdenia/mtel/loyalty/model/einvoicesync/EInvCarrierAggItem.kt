package galdenia.mtel.loyalty.model.einvoicesync

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field is nullable, so callers must handle each one being absent.
 */
data class EInvCarrierAggItem(

    @field:JsonField("carrierType")
    val carrierType: String?,

    @field:JsonField("carrierId2")
    val carrierId2: String?,

    @field:JsonField("carrierName")
    val carrierName: String?
)
