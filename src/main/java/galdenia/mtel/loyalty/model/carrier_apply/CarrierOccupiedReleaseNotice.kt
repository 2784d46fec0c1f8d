/*
 * Gson model of an occupied-release notice whose title and message are shown only when both are
 * present.
 */
package galdenia.mtel.loyalty.model.carrier_apply

import com.google.gson.annotations.SerializedName

data class CarrierOccupiedReleaseNotice(
    @SerializedName("title") val title: String,

    @SerializedName("message") val message: String
) {

    fun hasOccupiedNotice(): Boolean {
        // The safe calls cover Gson leaving a missing key null despite the non-null type; both
        // strings must be non-empty.
        return title?.isNotEmpty() == true && message?.isNotEmpty() == true
    }
}
