package galdenia.mtel.loyalty.model.slave

import com.google.gson.annotations.SerializedName as b_2

/**
 * Neither field is nullable and neither has a default value.
 */
data class ShareInviteCodeInfo(
    @b_2("share_image_url")  val imageUrl: String,
    @b_2("share_text")   val shareText: String
)
