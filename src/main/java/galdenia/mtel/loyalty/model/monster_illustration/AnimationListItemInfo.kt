package galdenia.mtel.loyalty.model.monster_illustration

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Key freed maps to isFreed. background and accessory are lists of single-URL wrappers, separate
 * from the plain backgroundImg string; gradeNo is held per item.
 */
data class AnimationListItemInfo(
    @JsonField("fx_img_url") val fxImgUrl: String,
    @JsonField("fx_id") val fxId :Int,
    @JsonField("freed") val isFreed :Boolean,
    @JsonField("protagonist_url") val protagonistUrl:String,
    @JsonField("background") var background:List<BackgroundBean>,
    @JsonField("accessory") var accessory:List<AccessoryBean>,
    @JsonField("background_img") val backgroundImg: String,
    @JsonField("short_trigger_txt") val shortTriggerTxt: String,   //觸發條件（短）
    @JsonField("long_trigger_txt") val longTriggerTxt: String,     //觸發條件（長）
    @JsonField("is_keyword") val isKeyword: Boolean,
    @JsonField("grade_no") val gradeNo: Int,
)
