/*
 * Holds one lottery award that Gson decodes from snake_case JSON keys; Parcelize lets it travel in
 * Android bundles and intents.
 */
package galdenia.mtel.loyalty.model.niq_barcode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class LotteryAwardItem(
    @SerializedName("award_name") val awardName: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("tags") val tags: List<String>
): Parcelable
