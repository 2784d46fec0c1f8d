/*
 * Gson-mapped page number and act id that a background transfer targets.
 */
package galdenia.mtel.loyalty.model.monster_setting

import com.google.gson.annotations.SerializedName

data class BackgroundActTransfer(
    @SerializedName("page_no")
    val pageNo: String,
    @SerializedName("act_id")
    val actId: Int
)
