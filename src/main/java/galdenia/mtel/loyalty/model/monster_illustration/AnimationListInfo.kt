/*
 * Holds one monster's illustration data as Gson reads it, each property filled from the JSON key
 * in its annotation. The scalar fields carry names, description, colours and counts, while
 * image_list and animation_list hold nested data, with each animation entry parsed as an
 * AnimationListItemInfo.
 */
package galdenia.mtel.loyalty.model.monster_illustration

import com.google.gson.annotations.SerializedName

data class AnimationListInfo(
    @SerializedName("monster_id")val monsterId:Int,
    @SerializedName("grade_no")val gradeNo:Int,
    @SerializedName("scientific_name")val scientificName:String, //拉丁學名
    @SerializedName("nickname")val nickName: String, //暱稱
    @SerializedName("description_title")val descriptionTitle:String,//介紹標題
    @SerializedName("description")var description:String,//介紹內容
    @SerializedName("showroom_detail_img")var showroomDetailImg:String,
    @SerializedName("main_color")var mainColor:String,
    @SerializedName("main_color_left")var mainColorLeft:String,
    @SerializedName("hosting_qty")var hostingQty:Int,
    @SerializedName("freed_qty")var freedQty:Int,
    @SerializedName("image_list")var imageList:List<String>,
    @SerializedName("animation_list")var animationList:List<AnimationListItemInfo>,
)
