/*
 * Gson-mapped flash message holding a lottie string, a list of image configs and a message type.
 */
package galdenia.mtel.loyalty.model.home

import com.google.gson.annotations.SerializedName

data class FlashMessageInfo(
        @SerializedName("lottie") val lottie: String,
        @SerializedName("image_conf") val imageConf: ArrayList<ImageConfigBean>,
        @SerializedName("msg_type") var msgType: Int
)
