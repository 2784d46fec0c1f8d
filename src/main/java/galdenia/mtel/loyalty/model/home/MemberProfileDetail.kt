package galdenia.mtel.loyalty.model.home

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each entry is one key/value pair of the profile list. Every field is nullable, so readers must
 * supply their own defaults.
 */
data class MemberProfileDetail(

    /*
    * nickname, thumbnail, gender, birthday, email, cell_no
    * */
    @b_2("info_key")
    val infoKey: String?,

    /*
    * N/A
    * url of thumbnail
    * F, M, O
    * yyyy/MM/dd
    * N/A
    * phone number
    * */
    @b_2("info_value")
    val infoValue: String?,

    /*
    * Only applicable for email and cell_no.
    *
    * true/false/(undefined)
    * */
    @b_2("validated")
    val validated: Boolean?,

    @b_2("modifiable")
    val modifiable: Boolean?,
)
