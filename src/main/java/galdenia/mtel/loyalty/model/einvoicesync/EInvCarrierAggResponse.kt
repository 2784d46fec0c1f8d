package galdenia.mtel.loyalty.model.einvoicesync

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field is nullable, including carriers; callers must handle null separately from an empty
 * list.
 */
data class EInvCarrierAggResponse(

    @field:JsonField("v")
    val v: String?,

    @field:JsonField("code")
    val code: String?,

    @field:JsonField("hashSerial")
    val hashSerial: String?,

    @field:JsonField("msg")
    val msg: String?,

    @field:JsonField("cardType")
    val cardType: String?,

    @field:JsonField("cardNo")
    val cardNo: String?,

    @field:JsonField("carriers")
    val carriers: List<EInvCarrierAggItem>?

)
