/*
 * One profile field as Gson reads it: a key/value pair, plus flags for whether the field is
 * validated and whether it may be modified.
 */
package galdenia.mtel.loyalty.model.membership_level

import com.google.gson.annotations.SerializedName

data class Profile(
    @SerializedName("info_key")
    val infoKey: String,

    @SerializedName("info_value")
    val infoValue: String,

    @SerializedName("validated")
    val validated: Boolean,

    @SerializedName("modifiable")
    val isModifiable: Boolean
)
