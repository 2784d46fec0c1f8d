/*
 * Holds a share image URL and share text that Gson reads from JSON.
 */
package galdenia.mtel.loyalty.model.slave

import com.google.gson.annotations.SerializedName

data class ShareInviteCodeInfo(
    @SerializedName("share_image_url")  val imageUrl: String,
    @SerializedName("share_text")   val shareText: String
)
