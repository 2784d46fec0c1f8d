/*
 * Models the whole carrier aggregate reply, with code, msg and the card fields beside a carriers
 * list of EInvCarrierAggItem entries. Every value is nullable, the list included, so callers must
 * null-check each one.
 */
package galdenia.mtel.loyalty.model.einvoicesync

import com.google.gson.annotations.SerializedName

data class EInvCarrierAggResponse(

    @field:SerializedName("v")
    val v: String?,

    @field:SerializedName("code")
    val code: String?,

    @field:SerializedName("hashSerial")
    val hashSerial: String?,

    @field:SerializedName("msg")
    val msg: String?,

    @field:SerializedName("cardType")
    val cardType: String?,

    @field:SerializedName("cardNo")
    val cardNo: String?,

    @field:SerializedName("carriers")
    val carriers: List<EInvCarrierAggItem>?

)
