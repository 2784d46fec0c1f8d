/*
 * Holds one entry from a monster's animation_list, filled by Gson from the annotated keys. It
 * pairs the effect image and fx_id with the freed state, the trigger texts and the background and
 * accessory layers.
 */
package galdenia.mtel.loyalty.model.monster_illustration

import com.google.gson.annotations.SerializedName

data class AnimationListItemInfo(
    @SerializedName("fx_img_url") val fxImgUrl: String,
    @SerializedName("fx_id") val fxId :Int,
    @SerializedName("freed") val isFreed :Boolean,
    @SerializedName("protagonist_url") val protagonistUrl:String,
    @SerializedName("background") var background:List<BackgroundBean>,
    @SerializedName("accessory") var accessory:List<AccessoryBean>,
    @SerializedName("background_img") val backgroundImg: String,
    @SerializedName("short_trigger_txt") val shortTriggerTxt: String,   //觸發條件（短）
    @SerializedName("long_trigger_txt") val longTriggerTxt: String,     //觸發條件（長）
    @SerializedName("is_keyword") val isKeyword: Boolean,
    @SerializedName("grade_no") val gradeNo: Int,
)
