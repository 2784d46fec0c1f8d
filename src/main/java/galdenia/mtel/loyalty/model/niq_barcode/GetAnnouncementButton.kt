/*
 * Holds an announcement's button label, read from the button_text key and parcelled along with its
 * parent.
 */
package galdenia.mtel.loyalty.model.niq_barcode

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class GetAnnouncementButton(
    @SerializedName("button_text")
    val buttonText: String
): Parcelable
