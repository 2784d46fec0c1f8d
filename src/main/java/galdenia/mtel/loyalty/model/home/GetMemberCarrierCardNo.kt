/*
 * Holds a member's carrier card numbers and binding state, filled by Gson from snake_case JSON
 * keys; hasBinding may be null.
 */
package galdenia.mtel.loyalty.model.home

import com.google.gson.annotations.SerializedName

data class GetMemberCarrierCardNo(
    @SerializedName("card_no") val cardNo: String,
    //會員手機條碼
    @SerializedName("cell_of_card_no") val cellOfCardNo: String,
    //手機條碼
    @SerializedName("has_binding") val hasBinding: Boolean?
    //手機條碼綁定狀態(true:已綁定, false:未綁定)
)
