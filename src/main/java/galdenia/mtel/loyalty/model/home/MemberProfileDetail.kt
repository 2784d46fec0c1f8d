package galdenia.mtel.loyalty.model.home

import com.google.gson.annotations.SerializedName

/**
 * Each entry is one key/value pair of the profile list. Every field is nullable, so readers must
 * supply their own defaults.
 */
data class MemberProfileDetail(

    /*
    * nickname, thumbnail, gender, birthday, email, cell_no
    * */
    @SerializedName("info_key")
    val infoKey: String?,

    /*
    * N/A
    * url of thumbnail
    * F, M, O
    * yyyy/MM/dd
    * N/A
    * phone number
    * */
    @SerializedName("info_value")
    val infoValue: String?,

    /*
    * Only applicable for email and cell_no.
    *
    * true/false/(undefined)
    * */
    @SerializedName("validated")
    val validated: Boolean?,

    @SerializedName("modifiable")
    val modifiable: Boolean?,
)
