package galdenia.mtel.loyalty.model.carrier_apply

import com.google.gson.annotations.SerializedName as b_2

data class CarrierOccupiedReleaseNotice(
    @b_2("title") val title: String,

    @b_2("message") val message: String
) {

    fun hasOccupiedNotice(): Boolean {
        // True only when both title and message are non-empty.
        return title?.isNotEmpty() == true && message?.isNotEmpty() == true
    }
}
