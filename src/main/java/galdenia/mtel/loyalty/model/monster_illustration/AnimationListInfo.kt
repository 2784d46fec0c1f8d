package galdenia.mtel.loyalty.model.monster_illustration

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Only the var fields can be reassigned after construction; monsterId, gradeNo, the names and
 * descriptionTitle stay fixed. Data-class equality compares all fields, lists included.
 */
data class AnimationListInfo(
    @JsonField("monster_id")val monsterId:Int,
    @JsonField("grade_no")val gradeNo:Int,
    @JsonField("scientific_name")val scientificName:String, //拉丁學名
    @JsonField("nickname")val nickName: String, //暱稱
    @JsonField("description_title")val descriptionTitle:String,//介紹標題
    @JsonField("description")var description:String,//介紹內容
    @JsonField("showroom_detail_img")var showroomDetailImg:String,
    @JsonField("main_color")var mainColor:String,
    @JsonField("main_color_left")var mainColorLeft:String,
    @JsonField("hosting_qty")var hostingQty:Int,
    @JsonField("freed_qty")var freedQty:Int,
    @JsonField("image_list")var imageList:List<String>,
    @JsonField("animation_list")var animationList:List<AnimationListItemInfo>,
)
