/*
 * Holds campaign status flags and a numeric status code read from JSON by Gson.
 */
package galdenia.mtel.loyalty.model.niq_barcode

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class GetPNCampaignStatus(
    @SerializedName("is_complete_soon")
    val isCompleteSoon: Boolean,

    @SerializedName("status")
    val status: Int,

    @SerializedName("is_enabled")
    val isEnabled: Boolean
) : Parcelable {
    /**
     * Known codes for status; Gson stores any other integer unchanged.
     */
    companion object {
        const val STATUS_NOT_CREATED_FILE = 0
        const val STATUS_CREATED_FILE = 1
    }
}
