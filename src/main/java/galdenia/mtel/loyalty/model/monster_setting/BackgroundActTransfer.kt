package galdenia.mtel.loyalty.model.monster_setting

import com.google.gson.annotations.SerializedName as JsonName

/**
 * pageNo is a string and actId an int; convertToFcmDestination copies both.
 */
data class BackgroundActTransfer(
    @JsonName("page_no")
    val pageNo: String,
    @JsonName("act_id")
    val actId: Int
)
