package galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_love_code_list

import com.google.gson.annotations.SerializedName

/**
 * A charity's love code (the donation code of an e-invoice) and its name.
 */
data class LoveCodeInfo(
    @SerializedName("code") val code: String = "",
    @SerializedName("name") val name: String = ""
)
