/*
 * Gson maps a gift-list JSON object onto this class using the keys named in the annotations, and
 * the boolean properties classify the entry by its numeric type. The list field holds entries of
 * this same class, so entries can nest to any depth.
 */
package galdenia.mtel.loyalty.model.gift

import com.google.gson.annotations.SerializedName

data class GiftListInfoV2(
    @SerializedName("type")
    val type: Int,
    @SerializedName("quantity")
    var quantity: Int,
    @SerializedName("list")
    val list: List<GiftListInfoV2>,
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("btn_text")
    val btnText: String,
    @SerializedName("guide_id")
    val guideId: Int
    ){
    /**
     * Each flag checks type against one fixed value, so at most one is true. For example, type 9
     * makes only isTypeGiftLotteryTicket true, and any other value, such as 3, makes all four
     * false.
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
