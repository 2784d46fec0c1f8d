/*
 * One carrier entry in the aggregate response; all three fields are nullable, so Gson leaves null
 * for absent keys.
 */
package galdenia.mtel.loyalty.model.einvoicesync

import com.google.gson.annotations.SerializedName

data class EInvCarrierAggItem(

    @field:SerializedName("carrierType")
    val carrierType: String?,

    @field:SerializedName("carrierId2")
    val carrierId2: String?,

    @field:SerializedName("carrierName")
    val carrierName: String?
)
