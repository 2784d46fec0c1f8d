/*
 * Describes one award from an opened box; Gson maps the server's snake_case keys onto these
 * camelCase properties.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.openMultiBox

import com.google.gson.annotations.SerializedName

data class BoxInfoListDTO(
    @SerializedName("award_image") val awardImage: String,
    @SerializedName("award_name") val awardName: String,
    @SerializedName("award_description") val awardDescription: String,
    @SerializedName("act_name") val actName: String
)
