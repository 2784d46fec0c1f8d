/*
 * Rotary lottery prize mapped from JSON by Gson, and Parcelable through kotlinx.parcelize so it
 * can travel in Intents or Bundles.
 */
package galdenia.mtel.loyalty.model.rotarylottery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class Award(
    @SerializedName("award_name")
    val awardName: String,
    @SerializedName("award_title")
    val awardTitle: String,
    @SerializedName("image_url")
    val imageUrl: String
):Parcelable
