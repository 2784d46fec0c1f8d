/*
 * Holds one store commodity's details, read by Gson from snake_case JSON keys. Two helpers
 * classify the award by comparing awardType with fixed strings.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.store.get_commodity_detail

import com.google.gson.annotations.SerializedName

data class ProductDetailInfo(
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("coin_price")
    val coinPrice: Int,
    @SerializedName("deadline_text")
    val deadLineText: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("notice")
    val notice: String,
    @SerializedName("acquire_type")
    val acquireType: Int,
    @SerializedName("is_opened")
    val isOpened: Boolean,
    @SerializedName("iap_webview_url")
    val iapWebviewUrl: String,
    @SerializedName("iap_product_id")
    val iapProductId: String,
    @SerializedName("amount_price")
    val amountPrice: Int,
    @SerializedName("show_type")
    val showType: Int,
    @SerializedName("html_content")
    val htmlContent: String,
    @SerializedName("award_type")
    val awardType: String,
    @SerializedName("is_sold_out")
    val isSoldOut: Boolean
){
    /**
     * True only on an exact, case-sensitive match, so "Magic_Fruit" or "monster" gives false.
     */
    fun isAwardTypeMagicFruit(): Boolean{
        return awardType == "magic_fruit"
    }

    /**
     * Checked separately from isAwardTypeMagicFruit. Because the two strings differ, at most one
     * helper is true, and both are false for any other awardType.
     */
    fun isAwardTypeMonster(): Boolean{
        return awardType == "monster"
    }
}
