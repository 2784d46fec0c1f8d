/*
 * Wraps the reward list that Gson reads from the rewards key, Parcelable so it can pass between
 * Android components.
 */
package galdenia.mtel.loyalty.model.niq_barcode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class UploadImageAndBarcode(
    @SerializedName("rewards") val rewards: List<UploadAwardItem>
): Parcelable
