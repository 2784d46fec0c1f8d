package galdenia.mtel.loyalty.model.gift

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * list nests entries of this same type; quantity alone stays mutable.
 */
data class GiftListInfoV2(
    @JsonKey("type")
    val type: Int,
    @JsonKey("quantity")
    var quantity: Int,
    @JsonKey("list")
    val list: List<GiftListInfoV2>,
    @JsonKey("title")
    val title: String,
    @JsonKey("content")
    val content: String,
    @JsonKey("btn_text")
    val btnText: String,
    @JsonKey("guide_id")
    val guideId: Int
    ){
    /**
     * Each flag tests the one type code, so at most one holds.
     */
    val isTypeGiftTreasure: Boolean
        get() = type == 0
    val isTypeGiftLotteryTicket: Boolean
        get() = type == 9

    val isTypeGiftMemory: Boolean
        get() = type == 11

    val isTypeMonsterEgg: Boolean
        get() = type == 15
}
